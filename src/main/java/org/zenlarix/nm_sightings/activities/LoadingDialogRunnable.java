/*
 * Replaces any dialog on the activity with a new loading dialog that shows the given message.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.dialogs.LoadingDialog;

class LoadingDialogRunnable implements Runnable {
    final NMSightings_BaseCommunicationActivity activity;
    final String message;

    LoadingDialogRunnable(NMSightings_BaseCommunicationActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        // The current dialog is dismissed and the old loading dialog hidden first, so the shared
        // static loadingDialog field holds only the new one.
        activity.dismissDialog();
        this.activity.HideLoadingDialog();
        try {
            NMSightings_BaseCommunicationActivity.loadingDialog = LoadingDialog.newInstance(this.message);
            NMSightings_BaseCommunicationActivity.loadingDialog.show(this.activity.getSupportFragmentManager(), "dialog_loading");
        } catch (Exception e) {
            this.activity._logger.error("Cant ShowLoadingDialog " + this.message);
            e.printStackTrace();
        }
    }
}
