/*
 * Opens a loading dialog for an NMIA_BaseLeftMenuActionbarActivity. It closes the activity's
 * message and loading dialogs, then stores a new LoadingDialogFragment with the given message in
 * that class's static field and shows it under "dialog_loading".
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.LoadingDialogFragment;

class ShowLoadingDialogMenuRunnable implements Runnable {
    final NMIA_BaseLeftMenuActionbarActivity activity;
    final String message;

    ShowLoadingDialogMenuRunnable(NMIA_BaseLeftMenuActionbarActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.hideMessageDialog();
        this.activity.HideLoadingDialog();
        try {
            // Static, so a later hide from any instance of that activity class can close it.
            NMIA_BaseLeftMenuActionbarActivity.loadingDialog = LoadingDialogFragment.newInstance(this.message);
            NMIA_BaseLeftMenuActionbarActivity.loadingDialog.show(this.activity.getSupportFragmentManager(), "dialog_loading");
        } catch (Exception ex) {
            NMIA_BaseLeftMenuActionbarActivity._logger.warn("Cant ShowLoadingDialog " + this.message);
            ex.printStackTrace();
        }
    }
}
