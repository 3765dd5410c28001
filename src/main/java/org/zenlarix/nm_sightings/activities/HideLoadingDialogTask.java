/*
 * Dismisses the dialog kept in the static loadingDialog field, which ShowLoadingMessageTask and
 * ShowRefreshLoadingTask fill. Because the field is static, this closes it whichever activity
 * instance showed it, and the activity is used only for its logger.
 */
package org.zenlarix.nm_sightings.activities;

class HideLoadingDialogTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;

    HideLoadingDialogTask(NMSightings_BaseCommunicationMenuItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog != null) {
            try {
                NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog.dismiss();
                NMSightings_BaseCommunicationMenuItemsActivity.loadingDialog = null;
            } catch (Exception ex) {
                activity._logger.error("Cant HideLoadingDialog");
                ex.printStackTrace();
            }

        }
    }
}
