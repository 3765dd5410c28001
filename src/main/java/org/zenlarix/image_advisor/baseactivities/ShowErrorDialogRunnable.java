/*
 * Shows an error dialog on an NMIA_BaseActivity. It asks the activity to close any message and
 * loading dialogs, then creates an ErrorDialogFragment from the four stored values, keeps it in
 * the activity's errorDialog field and shows it under the tag "dialog_error".
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.ErrorDialogFragment;

class ShowErrorDialogRunnable implements Runnable {
    final NMIA_BaseActivity activity;
    final String buttonText;
    final Integer iconColor;
    final String message;
    final String title;

    ShowErrorDialogRunnable(NMIA_BaseActivity activity, String title, String message, String buttonText, Integer iconColor) {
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
            // A failure is only logged, through the activity's logger, with title and message.
            this.activity._logger.warn("Cant ShowErrorDialog " + this.title + " - " + this.message);
            ex.printStackTrace();
        }
    }
}
