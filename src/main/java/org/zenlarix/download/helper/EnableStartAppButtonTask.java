/*
 * Enables the start-app button and sets its text to the text color from DownloadModule's config,
 * undoing the gray that DisableStartAppButtonTask applies. DownloadScreen.enableStartAppButton
 * posts it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableStartAppButtonTask implements Runnable {
    final DownloadScreen screen;

    EnableStartAppButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.startAppButton.setEnabled(true);
        screen.startAppButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );
    }
}
