/*
 * Sends a listener to the download action of the row that matches the quality. The row's setter
 * posts the binding to the UI thread again, and that post runs at once when the caller is already
 * on it.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class SetDownloadClickListenerRunnable implements Runnable {
    final DownloadViewHelper helper;
    final BinaryQuality quality;
    final View.OnClickListener listener;

    SetDownloadClickListenerRunnable(DownloadViewHelper helper, BinaryQuality quality, View.OnClickListener listener) {
        this.helper = helper;
        this.quality = quality;
        this.listener = listener;
    }

    public void run() {
        // The options must already be built. A null quality or option throws an exception here,
        // since run() has no catch.
        switch (quality) {
            case Small:
                helper.smallOption.setOnDownloadClickListener(listener);
                break;
            case Medium:
                helper.mediumOption.setOnDownloadClickListener(listener);
                break;
            case Large:
                helper.largeOption.setOnDownloadClickListener(listener);
                break;
        }
    }
}
