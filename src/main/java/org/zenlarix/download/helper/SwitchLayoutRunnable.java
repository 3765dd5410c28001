/*
 * Switches the screen among three panels using a three-valued Boolean. Null shows the waiting
 * spinner and info text, true shows the choosing layout, and false shows the progress layout
 * together with the splash switcher layout.
 */
package org.zenlarix.download.helper;

import android.view.View;

class SwitchLayoutRunnable implements Runnable {
    final DownloadViewHelper helper;
    final Boolean visibleState;

    SwitchLayoutRunnable(DownloadViewHelper helper, Boolean visibleState) {
        this.helper = helper;
        this.visibleState = visibleState;
    }

    public void run() {
        // Each branch sets the visibility of all six views, so the result does not depend on which
        // panel was shown before.
        if (visibleState == null) {

            helper.largeRow.setVisibility(View.GONE);
            helper.mediumRow.setVisibility(View.GONE);
            helper.iconImage.setVisibility(View.VISIBLE);
            helper.dialogLayout.setVisibility(View.GONE);
            helper.spinnerBar.setVisibility(View.VISIBLE);
            helper.infoText.setVisibility(View.VISIBLE);
        } else if (visibleState.booleanValue()) {
            helper.spinnerBar.setVisibility(View.GONE);
            helper.infoText.setVisibility(View.GONE);

            helper.dialogLayout.setVisibility(View.GONE);
            helper.largeRow.setVisibility(View.GONE);
            helper.mediumRow.setVisibility(View.VISIBLE);
            helper.iconImage.setVisibility(View.VISIBLE);
        } else {
            helper.spinnerBar.setVisibility(View.GONE);
            helper.infoText.setVisibility(View.GONE);
            helper.mediumRow.setVisibility(View.GONE);

            helper.dialogLayout.setVisibility(View.VISIBLE);
            helper.largeRow.setVisibility(View.VISIBLE);
            // The header icon is hidden only in the progress panel.
            helper.iconImage.setVisibility(View.GONE);
        }
    }
}
