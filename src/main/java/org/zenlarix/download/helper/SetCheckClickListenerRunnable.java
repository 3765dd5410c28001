/*
 * Sends a listener to the check action of the row that matches the quality. The row's setter posts
 * the binding to the UI thread again, and that post runs at once when the caller is already on it.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class SetCheckClickListenerRunnable implements Runnable {
    final DownloadViewHelper helper;
    final BinaryQuality quality;
    final View.OnClickListener listener;

    SetCheckClickListenerRunnable(DownloadViewHelper helper, BinaryQuality quality, View.OnClickListener listener) {
        this.helper = helper;
        this.quality = quality;
        this.listener = listener;
    }

    public void run() {
        // The option fields must already be built by InitViewsRunnable. A null quality or option
        // throws here, since run() has no catch.
        switch (quality) {
            case Small:
                helper.smallOption.setOnCheckClickListener(listener);
                break;
            case Medium:
                helper.mediumOption.setOnCheckClickListener(listener);
                break;
            case Large:
                helper.largeOption.setOnCheckClickListener(listener);
                break;
        }
    }
}
