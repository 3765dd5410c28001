/*
 * Shows a loading dialog with the given message after closing any open dialog. It keeps the dialog
 * in the static loadingDialog field, where HideLoadingDialogTask finds it.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.dialogs.LoadingDialog;

class ShowLoadingMessageTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;
    final String message;

    ShowLoadingMessageTask(NMSightings_BaseCommunicationMenuItemsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.HideLoadingDialog();

        try {
            NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog = LoadingDialog.newInstance(message);
            NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog.show(activity.getSupportFragmentManager(), "dialog_loading");
        } catch (Exception ex) {
            activity._logger.error("Cant ShowLoadingDialog " + message);
        }

    }
}
