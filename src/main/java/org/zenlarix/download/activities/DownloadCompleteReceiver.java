/*
 * Broadcast receiver that moves a multi-file pack download forward each time a download finishes.
 * It looks up the download whose id is stored in the activity's preferences. On success it records
 * the file, syncs the chosen quality with the quality taken from the file path, and then either
 * starts the next pending job or reports the whole quality as downloaded. When the id yields no
 * row, it logs and records an error and, if a preparation pass is running, re-checks the download
 * state and clears that flag.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final NMDownload_MultiplePacksActivity activity;

    DownloadCompleteReceiver(NMDownload_MultiplePacksActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        this.activity._logger.info("Receiver Action: " + action);
        // Other broadcast actions are ignored; only completion events lead to the query below.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        // The id comes from the activity preferences under its download id key and defaults to 0
        // when nothing is stored, so only the one download saved there is examined.
        long downloadId = this.activity.getPreferences().getLong(this.activity.downloadIdPrefKey, 0);
        query.setFilterById(downloadId);
        Cursor cursor = this.activity.getDownloadManager().query(query);
        // An empty cursor means the download manager has no row for this id; control then falls
        // through to the removed-download handling after the switch.
        if (cursor.moveToFirst()) {
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            // Only a successful status is acted on; any other status returns without touching
            // state.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    String downloadAddress = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    String localFilePath = null;
                    // The local URI can be null, in which case the path stays null and is passed
                    // on as null to the quality lookup.
                    if (localUri != null) {
                        localFilePath = new File(Uri.parse(localUri).getPath()).getAbsolutePath();
                    }
                    long bytesLoaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    this.activity._logger.debug("Complete successful: Id: " + downloadId + " Bytes: " + bytesLoaded + "/" + totalBytes + " Downloaded: " + downloadAddress + " TO " + localFilePath);
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - File Complete " + localFilePath + " - AndroidDownloadManager: BytesLoaded: " + bytesLoaded + "/" + totalBytes);
                    // While an extraction is in progress, the finished file is not recorded and no
                    // further download is started.
                    if (NMDownload_MultiplePacksActivity.isExtracting) {
                        ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - File Complete but not starting next file download cause i'm extracting right now! " + localFilePath);
                        this.activity._logger.warn("Do nothing cause i'm extracting right now!");
                        return;
                    }
                    if (this.activity.jobTracker != null) {
                        this.activity.jobTracker.addSuccessfulFile(downloadAddress);
                    }
                    // The quality is derived from where the file landed, and the stored choice is
                    // overwritten only when it differs.
                    this.activity.currentQuality = this.activity.getQualityFromPath(localFilePath);
                    if (this.activity.currentQuality != SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality()) {
                        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(this.activity.currentQuality);
                    }
                    // A non-empty job map means files remain, so the next job is started and the
                    // success path is skipped.
                    HashMap<String, String> currentJobs = this.activity.checkCurrentJobs(this.activity.currentQuality, true);
                    if (currentJobs != null && currentJobs.keySet().size() != 0) {
                        this.activity._logger.warn("CurrentJobList not empty! Continue with next job!: " + currentJobs.keySet().size());
                        this.activity.startNextJob(currentJobs);
                        return;
                    }
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "4 - File Complete - Has no files left to download! " + localFilePath);
                    this.activity.onDownloadSuccessful(this.activity.getCurrentQuality());
                    return;
                default:
                    return;
            }
        }
        this.activity._logger.warn("Completed Download was removed from DownloadManager. Maybe failed!?");
        if (this.activity.jobTracker != null) {
            this.activity.jobTracker.addError("Completed download was removed from DownloadManager. Maybe failed!?");
        }
        // Only a pending preparation pass triggers a fresh state check; the flag is cleared
        // afterwards so later events skip it.
        if (NMDownload_MultiplePacksActivity.isPreparing) {
            this.activity.checkDownloadState(false, this.activity.getCurrentQuality(), true);
            NMDownload_MultiplePacksActivity.isPreparing = false;
        }
    }
}
