/*
 * Disables the start-app button and paints its text with the gray color resource so it looks
 * inactive. DownloadScreen.disableStartAppButton posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.ColorResources;

class DisableStartAppButtonTask implements Runnable {
    final DownloadScreen screen;

    DisableStartAppButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.startAppButton.setEnabled(false);
        screen.startAppButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                ColorResources.gray));
    }
}
