/*
 * Enables the start button and sets its text to the text color from DownloadModule's config,
 * undoing the gray that DisableStartButtonTask applies. DownloadScreen.enableStartButton posts it
 * to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableStartButtonTask implements Runnable {
    final DownloadScreen screen;

    EnableStartButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.startButton.setEnabled(true);
        screen.startButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );
    }
}
