/*
 * Queued by DownloadViewHelper.setRetryListener; on the UI thread it sets the retry button's click
 * listener to the one given.
 */
package org.zenlarix.download.helper;

import android.view.View;

class SetRetryListenerRunnable implements Runnable {
    final DownloadViewHelper view;
    final View.OnClickListener listener;

    SetRetryListenerRunnable(DownloadViewHelper view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.retryButton.setOnClickListener(listener);
    }
}
