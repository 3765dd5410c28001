/*
 * Dismisses and clears errorDialog on an NMSightings_BaseCommunicationActivity, the same steps
 * HideMenuMessageDialogTask takes for the menu-items activity. A throwing dismiss leaves the field
 * set and is logged.
 */
package org.zenlarix.nm_sightings.activities;

class HideMessageDialogTask implements Runnable {
    final NMSightings_BaseCommunicationActivity activity;

    HideMessageDialogTask(NMSightings_BaseCommunicationActivity activity) {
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
