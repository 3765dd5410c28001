/*
 * Disables the start button and paints its text with the gray color resource so it looks inactive.
 * DownloadScreen.disableStartButton posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.ColorResources;

class DisableStartButtonTask implements Runnable {
    final DownloadScreen screen;

    DisableStartButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.startButton.setEnabled(false);
        screen.startButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                ColorResources.gray));
    }
}
