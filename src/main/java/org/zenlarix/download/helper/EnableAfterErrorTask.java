/*
 * Re-enables the controls after an error: all three action buttons, the delete-hint button in the
 * configured text color, the quality radios and each SD-card choice.
 */
package org.zenlarix.download.helper;

import org.zenlarix.download.DownloadModule;

class EnableAfterErrorTask implements Runnable {
    final DownloadScreen screen;

    EnableAfterErrorTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // Unlike EnableAfterDownloadTask, this task enables start and start-app as well as
        // extract.
        screen.enableStartAppButton();
        screen.enableStartButton();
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
