/*
 * Handles download completion for the old multi-pack activity. On a successful row it takes the
 * quality from the downloaded file's path, stores it on the activity and in the settings, then
 * either finishes the activity or starts the next pending job. A missing row instead runs a
 * deferred restart. Two static flags on NMDownload_MultiplePacksActivity_Old are shared with the
 * rest of the app: extracting makes success broadcasts be ignored, and shouldRestart asks for one
 * default download the next time a completion finds no row.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;

/**
 * Handles DownloadManager completion broadcasts. It looks up the single id saved in preferences,
 * not the id carried in the intent.
 */
class OldPacksDownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * Activity whose preferences, DownloadManager, quality field and job methods the receiver
     * reads and drives.
     */
    final NMDownload_MultiplePacksActivity_Old activity;

    OldPacksDownloadCompleteReceiver(NMDownload_MultiplePacksActivity_Old activity) {
        this.activity = activity;
    }

    /**
     * Runs for every broadcast the receiver is registered for; any action other than
     * ACTION_DOWNLOAD_COMPLETE is only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        NMDownload_MultiplePacksActivity_Old._logger.debug("Receiver Action: " + action);

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

            DownloadManager.Query query = new DownloadManager.Query();

            // When no id was stored, 0 is used and the query usually finds no row, which leads to
            // the removed-download branch.
            final long downloadId = activity.getPreferences().getLong(activity.downloadIdPrefKey, 0);

            // Filtering by a single id gives a cursor with zero or one row, so moveToFirst decides
            // between the two branches below.
            query.setFilterById(downloadId);
            Cursor c = activity.getDownloadManager().query(query);
            if (c.moveToFirst()) {

                c.getInt(c.getColumnIndex(
                        DownloadManager.COLUMN_STATUS));

                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

                // Only STATUS_SUCCESSFUL is acted on; failed, paused, pending or running rows fall
                // to default and nothing happens.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:

                        // The URI and byte counts are only logged. The local file name is also
                        // used to derive the quality.
                        String downloadUri = c.getString(
                                c.getColumnIndex(DownloadManager.COLUMN_URI));
                        String downloadFileName = c.getString(
                                c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

                        long bytes_downloaded = c.getLong(
                                c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        long bytes_total = c.getLong(c.getColumnIndex(
                                DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        NMDownload_MultiplePacksActivity_Old._logger.info("Complete successful: Id: " + downloadId + " Bytes: " + bytes_downloaded + "/" + bytes_total + " Downloaded: " + downloadUri + " TO " + downloadFileName);

                        // While extraction runs, completions are ignored so no new job or
                        // extraction is started over it.
                        if (!NMDownload_MultiplePacksActivity_Old.extracting) {
                            // Parses the quality from the local file path and stores it on the
                            // activity, where the calls below read it.
                            activity.quality = activity.qualityFromPath(downloadFileName);

                            // The setting is written only when it differs. For example, a finished
                            // file of another quality than the chosen one switches the chosen
                            // quality to it.
                            if (activity.quality != SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality()) {
                                SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality( activity.quality);
                            }

                            // The pending jobs are read after the quality is set, so the list
                            // matches the quality just downloaded.
                            final HashMap<String, Long> currentJobList = activity.getPendingJobs();


                            // An empty job list means every file of this quality is present, so
                            // the activity finishes up. Otherwise the next remaining job is
                            // started.
                            if (currentJobList.keySet().size() == 0) {

                                activity.onDownloadSucceeded(activity.quality);
                            } else {
                                NMDownload_MultiplePacksActivity_Old._logger.error("CurrentJobList not empty! Continue with next job!: " + currentJobList.keySet().size());
                                // The same map is handed on, so the activity starts from exactly
                                // the jobs just counted.
                                activity.startNextDownload(currentJobList);
                            }
                        } else {
                            NMDownload_MultiplePacksActivity_Old._logger.error("Do nothing cause i'm extracting right now!");
                        }


                        break;
                    default:
                        break;
                }
            } else {
                NMDownload_MultiplePacksActivity_Old._logger.error("Completed Download was removed from DownloadManager. Maybe failed!?");

                // A reset that was waiting on this completion is done once here and the flag is
                // cleared.
                if (NMDownload_MultiplePacksActivity_Old.shouldRestart) {
                    activity.startDefaultDownload();
                    NMDownload_MultiplePacksActivity_Old.shouldRestart = false;
                }

            }
            // Closed after either branch, once the row's values have been read.
            c.close();
        }

    }

}
