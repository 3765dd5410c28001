/*
 * Shows a message dialog on an NMIA_BaseActivity. It closes any message and loading dialogs
 * through the activity, creates a MessageDialogFragment from the four stored values, keeps it in
 * messageDialog so hideMessageDialog can dismiss it later, and shows it under "dialog_message".
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.MessageDialogFragment;

class ShowMessageDialogRunnable implements Runnable {
    final NMIA_BaseActivity activity;
    final String buttonText;
    final Integer iconColor;
    final String message;
    final String title;

    ShowMessageDialogRunnable(NMIA_BaseActivity activity, String title, String message, String buttonText, Integer iconColor) {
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
            this.activity.messageDialog = MessageDialogFragment.newInstance(this.title, this.message, this.buttonText, this.iconColor);
            this.activity.messageDialog.show(this.activity.getSupportFragmentManager(), "dialog_message");
        } catch (Exception ex) {
            // A failure is only logged, through the activity's logger, with title and message.
            this.activity._logger.warn("Cant ShowMessageDialog " + this.title + " - " + this.message);
            ex.printStackTrace();
        }
    }
}
