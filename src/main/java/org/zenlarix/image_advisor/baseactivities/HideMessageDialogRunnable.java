/*
 * Dismisses the message dialog of one NMIA_BaseActivity and clears the reference; when the
 * reference is already null, run does nothing.
 */
package org.zenlarix.image_advisor.baseactivities;

class HideMessageDialogRunnable implements Runnable {
    final NMIA_BaseActivity activity;

    HideMessageDialogRunnable(NMIA_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.messageDialog != null) {
            try {
                this.activity.messageDialog.dismiss();
                // Cleared only after dismiss succeeds, so a failed dismiss leaves the reference
                // for the next run to try again.
                this.activity.messageDialog = null;
            } catch (Exception ex) {
                this.activity._logger.warn("Cant HideMessageDialog");
                ex.printStackTrace();
            }
        }
    }
}
