/*
 * Builds the confirm dialog for the bottom Start Download button, titled with the start label and
 * the label of the activity's current quality. It shows the dialog only while no download is
 * running, and Yes leads to StartDownloadConfirmListener.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog.Builder;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class StartDownloadDialogRunnable implements Runnable {
    final StartDownloadButtonListener listener;

    StartDownloadDialogRunnable(StartDownloadButtonListener listener) {
        this.listener = listener;
    }

    public void run() {
        Builder alert = new Builder(this.listener.activity);
        alert.setTitle(new StringBuilder(String.valueOf(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_start))).append(" ").append(this.listener.activity.getQualityLabel(this.listener.activity.currentQuality)).toString());
        alert.setMessage(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_start_txt));
        // No has a null listener, so it only closes the dialog.
        alert.setNegativeButton(android.R.string.no, null);
        alert.setPositiveButton(android.R.string.yes, new StartDownloadConfirmListener(this));
        // While isDownloading is true, the dialog is built and then dropped: nothing is shown and
        // no event is reported.
        if (!NMDownload_MultiplePacksActivity.isDownloading) {
            alert.show();
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "0 - ShowStartDownloadDialog - From StartDownload button on bottom");
        }
    }
}
