/*
 * Builds the confirm dialog for downloading the icon's quality, titled with the start label and
 * the quality label, and shows it only when no download is running.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog.Builder;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DownloadStartDialogRunnable implements Runnable {
    final DownloadQualityClickListener listener;

    DownloadStartDialogRunnable(DownloadQualityClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        Builder alert = new Builder(this.listener.activity);
        alert.setTitle(new StringBuilder(String.valueOf(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_start))).append(" ").append(this.listener.activity.getQualityLabel(this.listener.quality)).toString());
        alert.setMessage(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_start_txt));
        // No has a null listener and only closes the dialog; Yes goes to
        // DownloadStartConfirmListener.
        alert.setNegativeButton(android.R.string.no, null);
        alert.setPositiveButton(android.R.string.yes, new DownloadStartConfirmListener(this));
        // When isDownloading is set, the dialog is built but never shown and no event is reported,
        // so the click has no visible effect.
        if (!NMDownload_MultiplePacksActivity.isDownloading) {
            alert.show();
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "0 - ShowStartDownloadDialog - From clicking quality " + this.listener.quality.name() + " download icon");
        }
    }
}
