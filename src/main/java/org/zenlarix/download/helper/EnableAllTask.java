/*
 * Enables the start and extract buttons, the delete-hint button with the configured text color,
 * the quality radios and each child of the SD-card group.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableAllTask implements Runnable {
    final DownloadScreen screen;

    EnableAllTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // The start-app button is not touched, so it keeps whatever state an earlier task gave it.
        screen.enableStartButton();
        screen.enableExtractButton();

        screen.deleteHintButton.setEnabled(true);
        screen.deleteHintButton
                .setTextColor(
                        screen._activity
                                .getResources()
                                .getColor(
                                        DownloadModule.getInstance().getConfig().getTextColor()
                                )
                );

        screen.sdCardGroup.setEnabled(true);
        screen.smallRadio.setEnabled(true);
        screen.mediumRadio.setEnabled(true);
        screen.largeRadio.setEnabled(true);
        // The group's own enabled flag does not reach its children, so the loop enables each one.
        for (int i = 0; i < screen.sdCardGroup.getChildCount(); i++) {
            screen.sdCardGroup.getChildAt(i).setEnabled(true);
        }
    }
}
