/*
 * Sets the controls for the state after a download. Extract is the only action button left
 * enabled, start and start-app are disabled, and the delete-hint button, quality radios and each
 * SD-card choice are enabled again with the configured text color.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableAfterDownloadTask implements Runnable {
    final DownloadScreen screen;

    EnableAfterDownloadTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.disableStartAppButton();
        screen.disableStartButton();
        screen.enableExtractButton();

        screen.deleteHintButton.setEnabled(true);
        screen.deleteHintButton.setTextColor(screen._activity
                .getResources().getColor(
                        DownloadModule.getInstance().getConfig().getTextColor()));

        screen.sdCardGroup.setEnabled(true);
        screen.smallRadio.setEnabled(true);
        screen.mediumRadio.setEnabled(true);
        screen.largeRadio.setEnabled(true);
        for (int i = 0; i < screen.sdCardGroup.getChildCount(); i++) {
            screen.sdCardGroup.getChildAt(i).setEnabled(true);
        }
    }
}
