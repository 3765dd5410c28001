/*
 * Greys out and disables every control on the screen: the three action buttons through
 * DownloadScreen's own disable methods, the delete-hint button, the quality radios and each
 * SD-card choice.
 */
package org.zenlarix.download.helper;

import org.zenlarix.ColorResources;

class DisableAllTask implements Runnable {
    final DownloadScreen screen;

    DisableAllTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // Each of these posts another task through runOnUiThread. This task already runs on the UI
        // thread, so they run at once.
        screen.disableStartButton();
        screen.disableStartAppButton();
        screen.disableExtractButton();

        screen.deleteHintButton.setEnabled(false);
        screen.deleteHintButton.setTextColor(screen._activity
                .getResources().getColor(
                        ColorResources.gray));

        screen.sdCardGroup.setEnabled(false);
        screen.smallRadio.setEnabled(false);
        screen.mediumRadio.setEnabled(false);
        screen.largeRadio.setEnabled(false);
        // Disabling the group does not disable its children, so each child is disabled in turn.
        for (int i = 0; i < screen.sdCardGroup.getChildCount(); i++) {
            screen.sdCardGroup.getChildAt(i).setEnabled(false);
        }
    }
}
