/*
 * Sends a listener to the delete action of the row that matches the quality. The row's setter
 * posts the binding to the UI thread again, and that post runs at once when the caller is already
 * on it.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class SetDeleteClickListenerRunnable implements Runnable {
    final DownloadViewHelper helper;
    final BinaryQuality quality;
    final View.OnClickListener listener;

    SetDeleteClickListenerRunnable(DownloadViewHelper helper, BinaryQuality quality, View.OnClickListener listener) {
        this.helper = helper;
        this.quality = quality;
        this.listener = listener;
    }

    public void run() {
        // The options must already exist. A null quality or option throws here, because nothing
        // catches it.
        switch (quality) {
            case Small:
                helper.smallOption.setOnDeleteClickListener(listener);
                break;
            case Medium:
                helper.mediumOption.setOnDeleteClickListener(listener);
                break;
            case Large:
                helper.largeOption.setOnDeleteClickListener(listener);
                break;
        }
    }
}
