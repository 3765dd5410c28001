/*
 * Opens a loading dialog for an NMIA_BaseActivity: it closes the message and loading dialogs, then
 * stores a new LoadingDialogFragment in NMIA_BaseActivity's static field and shows it under the
 * tag "dialog_loading".
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;

class ShowLoadingDialogRunnable implements Runnable {
    final NMIA_BaseActivity activity;
    final String message;

    ShowLoadingDialogRunnable(NMIA_BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.hideMessageDialog();
        this.activity.HideLoadingDialog();
        try {
            NMIA_BaseActivity.loadingDialog = LoadingDialogFragment.newInstance(this.message);
            NMIA_BaseActivity.loadingDialog.show(this.activity.getSupportFragmentManager(), "dialog_loading");
        } catch (Exception ex) {
            // If creation or show fails, the warning includes the message text.
            this.activity._logger.warn("Cant ShowLoadingDialog " + this.message);
            ex.printStackTrace();
        }
    }
}
