/*
 * Makes the start and extract buttons take turns in one spot. True shows extract and removes
 * start, and false does the reverse. GONE frees the layout space, unlike INVISIBLE.
 */
package org.zenlarix.download.helper;

import android.view.View;

class ExtractToggleTask implements Runnable {
    final DownloadScreen screen;
    final boolean visible;

    ExtractToggleTask(DownloadScreen screen, boolean visible) {
        this.screen = screen;
        this.visible = visible;
    }

    public void run() {
        if (visible) {
            screen.startButton.setVisibility(View.GONE);
            screen.extractButton.setVisibility(View.VISIBLE);
        } else {
            screen.extractButton.setVisibility(View.GONE);
            screen.startButton.setVisibility(View.VISIBLE);
        }
    }
}
