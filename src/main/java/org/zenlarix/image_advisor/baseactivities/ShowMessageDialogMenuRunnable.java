/*
 * Shows a message dialog on an NMIA_BaseLeftMenuActionbarActivity. It asks the activity to hide
 * its current message and loading dialogs, then builds a MessageDialogFragment from the stored
 * title, message, button text and icon color. The fragment goes into the activity's messageDialog
 * field and is shown under "dialog_message".
 */
package org.zenlarix.image_advisor.baseactivities;

import org.zenlarix.image_advisor.dialog.MessageDialogFragment;

class ShowMessageDialogMenuRunnable implements Runnable {
    final NMIA_BaseLeftMenuActionbarActivity activity;
    final String buttonText;
    final Integer iconColor;
    final String message;
    final String title;

    ShowMessageDialogMenuRunnable(NMIA_BaseLeftMenuActionbarActivity activity, String title, String message, String buttonText, Integer iconColor) {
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
            // Failures are logged with title and message and not rethrown, so the caller continues
            // normally.
            NMIA_BaseLeftMenuActionbarActivity._logger.warn("Cant ShowMessageDialog " + this.title + " - " + this.message);
            ex.printStackTrace();
        }
    }
}
