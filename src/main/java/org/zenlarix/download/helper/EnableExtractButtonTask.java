/*
 * Enables the extract button and sets its text to the text color from DownloadModule's config,
 * undoing the gray that DisableExtractButtonTask applies. DownloadScreen.enableExtractButton posts
 * it to the UI thread.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableExtractButtonTask implements Runnable {
    final DownloadScreen screen;

    EnableExtractButtonTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.extractButton.setEnabled(true);
        screen.extractButton
                .setTextColor(screen._activity
                        .getResources()
                        .getColor(
                                DownloadModule.getInstance()
                                        .getConfig().getTextColor()
                        )
                );
    }
}
