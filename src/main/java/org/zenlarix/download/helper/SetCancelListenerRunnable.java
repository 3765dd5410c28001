/*
 * Queued by DownloadViewHelper.setCancelListener; on the UI thread it sets the cancel button's
 * click listener to the one given.
 */
package org.zenlarix.download.helper;

import android.view.View;

class SetCancelListenerRunnable implements Runnable {
    final DownloadViewHelper view;
    final View.OnClickListener listener;

    SetCancelListenerRunnable(DownloadViewHelper view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.cancelButton.setOnClickListener(listener);
    }
}
