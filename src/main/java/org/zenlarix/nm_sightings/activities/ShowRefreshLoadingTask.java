/*
 * Shows the loading dialog with the refresh text from resources, after closing any open dialog. It
 * takes the same steps as ShowLoadingMessageTask, with the same "dialog_loading" tag and the
 * static loadingDialog field that HideLoadingDialogTask clears.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.dialogs.LoadingDialog;

class ShowRefreshLoadingTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;

    ShowRefreshLoadingTask(NMSightings_BaseCommunicationMenuItemsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.HideLoadingDialog();

        try {
            NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog = LoadingDialog.newInstance(activity.getResources().getString(org.zenlarix.StringResourceIds.nmsightings_dialog_refresh));
            NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog.show(activity.getSupportFragmentManager(), "dialog_loading");
        } catch (Exception ex) {
            activity._logger.error("Cant ShowLoadingDialog");
            ex.printStackTrace();
        }

    }
}
