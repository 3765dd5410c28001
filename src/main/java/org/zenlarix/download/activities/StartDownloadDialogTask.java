/*
 * Builds the start-download confirmation dialog titled with the quality label, wiring "yes" to
 * StartDownloadClickListener and "no" to a plain close. It shows the dialog only while no download
 * is running.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable showing the start-download confirmation dialog for the chosen quality, logging the dialog impression via ErrorReporter.
 *
 */
class StartDownloadDialogTask implements Runnable {

    final DownloadStartCheckTask owner;

    StartDownloadDialogTask(DownloadStartCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The activity is reached through DownloadStartCheckTask and its QualityStatusChecker.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setTitle(owner.owner.activity.getResources().getString(StringResourceIds.nmdownload_start) + " "
                + this.owner.owner.activity.getQualityLabel(this.owner.quality));
        builder.setMessage(this.owner.owner.activity.getResources().getString(StringResourceIds.nmdownload_start_txt));
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new StartDownloadClickListener(this));
        // While isDownloading is true the dialog is built but never shown, and no impression event
        // is reported.
        if (!NMDownload_MultiplePacksActivity.isDownloading) {
            builder.show();
            ErrorReporter.reportEvent("download_pack_step","download_pack","0 - ShowStartDownloadDialog - From switching quality");
        }
    }

}
