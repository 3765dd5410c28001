/*
 * Runnable that shows download progress in the multiple-packs activity: it closes and forgets any
 * pending dialog, sets the in-progress status text, uses the given message as the title, and
 * updates the progress bar only when a value was passed.
 */
package org.zenlarix.download.activities;

import org.zenlarix.StringResourceIds;

class DownloadStatusUpdater implements Runnable {
    final NMDownload_MultiplePacksActivity activity;
    final String statusMessage;
    final Long progress;

    DownloadStatusUpdater(NMDownload_MultiplePacksActivity activity, String statusMessage, Long progress) {
        this.activity = activity;
        this.statusMessage = statusMessage;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An exception while touching the views is printed and swallowed rather than thrown out of
        // the posted task.
        try {
            if (activity.pendingDialog != null) {
                activity.pendingDialog.dismiss();
                activity.pendingDialog = null;
                activity.pendingDialogBuilder = null;
            }
            activity.packsHelper.setStatusText(activity.getResources().getString(StringResourceIds.nmdownload_state_inprogress));
            activity.packsHelper.setTitleText(statusMessage);
            if (progress != null) {
                activity.packsHelper.setProgress(progress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
