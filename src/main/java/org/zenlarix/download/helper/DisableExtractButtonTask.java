/*
 * Disables the extract button and paints its text with the gray color resource so it looks
 * inactive. DownloadScreen.disableExtractButton posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.ColorResources;

class DisableExtractButtonTask implements Runnable {
    final DownloadScreen screen;

    DisableExtractButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.extractButton.setEnabled(false);
        screen.extractButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                ColorResources.gray));
    }
}
