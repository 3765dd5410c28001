/*
 * Queued by DownloadViewHelper.setStartListener; on the UI thread it sets the start button's click
 * listener to the one given.
 */
package org.zenlarix.download.helper;

import android.view.View;

class SetStartListenerRunnable implements Runnable {
    final DownloadViewHelper view;
    final View.OnClickListener listener;

    SetStartListenerRunnable(DownloadViewHelper view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void run() {
        view.startButton.setOnClickListener(listener);
    }
}
