/*
 * Closes the loading dialog kept in the static field of NMIA_BaseLeftMenuActionbarActivity, then
 * sets that field to null so a later run finds nothing and does nothing.
 */
package org.zenlarix.image_advisor.baseactivities;

class HideLoadingDialogMenuRunnable implements Runnable {
    final NMIA_BaseLeftMenuActionbarActivity activity;

    HideLoadingDialogMenuRunnable(NMIA_BaseLeftMenuActionbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (NMIA_BaseLeftMenuActionbarActivity.loadingDialog != null) {
            try {
                NMIA_BaseLeftMenuActionbarActivity.loadingDialog.markDone();
                // Reached only if markDone returned normally; when it throws, the field keeps its
                // old value and only a warning is logged.
                NMIA_BaseLeftMenuActionbarActivity.loadingDialog = null;
            } catch (Exception ex) {
                NMIA_BaseLeftMenuActionbarActivity._logger.warn("Cant HideLoadingDialog");
                ex.printStackTrace();
            }
        }
    }
}
