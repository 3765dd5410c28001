/*
 * Replaces whatever dialog is open with an ErrorDialog built from title, message, detail and code.
 * It stores the dialog in the activity's messageDialog so HideErrorDialogTask can close it later.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.dialogs.ErrorDialog;

class ShowErrorDialogTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;
    final String title;
    final String message;
    final String detail;
    final Integer code;

    ShowErrorDialogTask(NMSightings_BaseCommunicationMenuItemsActivity activity, String title, String message, String detail, Integer code) {
        this.activity=activity;
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.code = code;
    }

    @Override
    public void run() {
        // Both existing dialogs are closed first so the error dialog is the only one shown.
        activity.dismissDialog();
        activity.HideLoadingDialog();
        try {
            activity.messageDialog = ErrorDialog.newInstance(title, message, detail, code);
            activity.messageDialog.show(activity.getSupportFragmentManager(), "dialog_error");
        } catch (Exception ex) {
            activity._logger.error("Cant ShowErrorDialog "+ title + " - " + message);
            ex.printStackTrace();
        }
    }
}
