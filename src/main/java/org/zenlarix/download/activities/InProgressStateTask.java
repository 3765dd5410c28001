/*
 * Puts the packs screen into the in-progress state. It closes any warning dialog and clears its
 * fields, then sets the in-progress message and the given status text.
 */
package org.zenlarix.download.activities;

import org.zenlarix.StringResourceIds;

class InProgressStateTask implements Runnable {

    final NMDownload_MultiplePacksActivity_Old activity;
    final String message;
    final Long progress;

    InProgressStateTask(NMDownload_MultiplePacksActivity_Old activity, String message, Long progress) {
        this.activity = activity;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public void run() {

        if (activity.warningDialog != null) {
            activity.warningDialog.dismiss();
            activity.warningDialog = null;
            activity.warningDialogBuilder = null;
        }

        activity.packsScreen.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_state_inprogress));
        activity.packsScreen.setStatus(message);


        // A null progress leaves the bar at its previous value.
        if (progress != null) {
            activity.packsScreen.setProgress(progress);
        }

    }
}
