/*
 * Sends a listener to the extract action of the row that matches the quality. The row's setter
 * posts the binding to the UI thread again, and that post runs at once when the caller is already
 * on it.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class SetExtractClickListenerRunnable implements Runnable {
    final DownloadViewHelper helper;
    final BinaryQuality quality;
    final View.OnClickListener listener;

    SetExtractClickListenerRunnable(DownloadViewHelper helper, BinaryQuality quality, View.OnClickListener listener) {
        this.helper = helper;
        this.quality = quality;
        this.listener = listener;
    }

    public void run() {
        // The options must already exist. A null quality or option throws here, as run() catches
        // nothing.
        switch (quality) {
            case Small:
                helper.smallOption.setOnExtractClickListener(listener);
                break;
            case Medium:
                helper.mediumOption.setOnExtractClickListener(listener);
                break;
            case Large:
                helper.largeOption.setOnExtractClickListener(listener);
                break;
        }
    }
}
