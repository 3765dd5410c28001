/*
 * Sets the start-app button's click listener on the UI thread. A view keeps only one click
 * listener, so a new call replaces the earlier one.
 */
package org.zenlarix.download.helper;

import android.view.View;

class SetStartAppClickTask implements Runnable {
    final DownloadScreen screen;
    final View.OnClickListener listener;

    SetStartAppClickTask(DownloadScreen screen, View.OnClickListener listener) {
        this.screen = screen;
        this.listener = listener;
    }

    public void run() {
        screen.startAppButton.setOnClickListener(listener);
    }
}
