/*
 * Dismisses the activity's messageDialog, the one ShowErrorDialogTask stores, and clears the
 * field.
 */
package org.zenlarix.nm_sightings.activities;

class HideErrorDialogTask implements Runnable {
    final NMSightings_BaseCommunicationMenuItemsActivity activity;

    HideErrorDialogTask(NMSightings_BaseCommunicationMenuItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.messageDialog != null) {
            try {
                activity.messageDialog.dismiss();
                // The field is cleared only after a successful dismiss. If dismiss throws, the
                // field keeps the old dialog and the failure is logged.
                activity.messageDialog = null;
            } catch (Exception ex) {
                activity._logger.error("Cant HideErrorDialog");
                ex.printStackTrace();
            }
        }
    }
}
