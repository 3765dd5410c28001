/*
 * Shows an error dialog on an NMIA_BaseLeftMenuActionbarActivity. It first asks the activity to
 * hide its message and loading dialogs, then builds an ErrorDialogFragment from the stored title,
 * message, button text and icon color. The fragment is shown under the tag "dialog_error" and kept
 * in the activity's errorDialog field.
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;

class ShowErrorDialogMenuRunnable implements Runnable {
    final NMIA_BaseLeftMenuActionbarActivity activity;
    final String buttonText;
    final Integer iconColor;
    final String message;
    final String title;

    ShowErrorDialogMenuRunnable(NMIA_BaseLeftMenuActionbarActivity activity, String title, String message, String buttonText, Integer iconColor) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.iconColor = iconColor;
    }

    @Override
    public void run() {
        this.activity.hideMessageDialog();
        this.activity.HideLoadingDialog();
        try {
            this.activity.errorDialog = ErrorDialogFragment.newInstance(this.title, this.message, this.buttonText, this.iconColor);
            this.activity.errorDialog.show(this.activity.getSupportFragmentManager(), "dialog_error");
        } catch (Exception ex) {
            // Failures while creating or showing are logged with title and message and are not
            // rethrown.
            NMIA_BaseLeftMenuActionbarActivity._logger.warn("Cant ShowErrorDialog " + this.title + " - " + this.message);
            ex.printStackTrace();
        }
    }
}
