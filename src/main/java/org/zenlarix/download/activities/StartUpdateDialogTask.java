/*
 * Builds the start-update confirmation dialog with the same title and message resources as the
 * start-download dialog, wiring "yes" to StartUpdateClickListener. It is shown only while no
 * download is running.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable showing the start-update confirmation dialog.
 *
 */
class StartUpdateDialogTask implements Runnable {

    final UpdateStartCheckTask owner;

    StartUpdateDialogTask(UpdateStartCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setTitle(owner.owner.activity.getResources().getString(StringResourceIds.nmdownload_start) + " "
                + this.owner.owner.activity.getQualityLabel(this.owner.quality));
        builder.setMessage(this.owner.owner.activity.getResources().getString(StringResourceIds.nmdownload_start_txt));
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new StartUpdateClickListener(this));
        // If isDownloading is true the builder is dropped unshown and no impression event is
        // reported.
        if (!NMDownload_MultiplePacksActivity.isDownloading) {
            builder.show();
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "0 - ShowStartUpdateDialog - From switching quality");
        }
    }

}
