/*
 * Dismisses and clears the activity's errorDialog field, leaving the messageDialog that
 * ShowErrorDialogTask sets untouched. If dismiss throws, the field keeps its dialog and the
 * failure is logged.
 */
package org.zenlarix.nm_sightings.activities;

class HideMenuMessageDialogTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;

    HideMenuMessageDialogTask(NMSightings_BaseCommunicationMenuItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.errorDialog != null) {
            try {
                activity.errorDialog.dismiss();
                activity.errorDialog = null;
            } catch (Exception ex) {
                activity._logger.error("Cant HideMessageDialog");
                ex.printStackTrace();
            }
        }
    }
}
