/*
 * Closes the loading dialog held in NMIA_BaseActivity's static field and resets the field to null,
 * so repeated runs after a success do nothing.
 */
package org.zenlarix.image_advisor.baseactivities;

class HideLoadingDialogRunnable implements Runnable {
    final NMIA_BaseActivity activity;

    HideLoadingDialogRunnable(NMIA_BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NMIA_BaseActivity.loadingDialog != null) {
            try {
                NMIA_BaseActivity.loadingDialog.markDone();
                // Cleared only after markDone returns; a throwing markDone leaves the field set.
                NMIA_BaseActivity.loadingDialog = null;
            } catch (Exception ex) {
                this.activity._logger.warn("Cant HideLoadingDialog");
                ex.printStackTrace();
            }
        }
    }
}
