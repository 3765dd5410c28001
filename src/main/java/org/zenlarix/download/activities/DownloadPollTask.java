package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.database.Cursor;

import java.util.TimerTask;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class DownloadPollTask extends TimerTask
{
    final NMDownload_AndroidDownloaderActivity activity;

    DownloadPollTask(NMDownload_AndroidDownloaderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // A Query with no id or status filter returns every download, so rows in any status reach
        // the loop.
        DownloadManager.Query query = new DownloadManager.Query();

        Cursor downloadCursor = activity.getDownloadManager().query(query);

        while (downloadCursor.moveToNext())
        {
            int statusColumnIx = downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS);

            long downloadId = downloadCursor.getLong(downloadCursor.getColumnIndex(DownloadManager.COLUMN_ID));
            long currSize = downloadCursor.getLong(downloadCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long fullSize = downloadCursor.getLong(downloadCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            int statusIx = downloadCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int currIx = downloadCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

            String remoteFile = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_URI));
            String fullFile = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String partialFile = downloadCursor.getString(downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

            // 2 == DownloadManager.STATUS_RUNNING
            boolean DOWNLOADING = 2 == downloadCursor.getInt(statusColumnIx);
            if (DOWNLOADING)
            {
                // The task only ever sets this flag to true; nothing here clears it.
                NMDownload_AndroidDownloaderActivity.isDownloading = true;

                // Keyed by remote URI, so a second running row with the same URI replaces the
                // earlier id.
                NMDownload_AndroidDownloaderActivity.activeDownloads.put(remoteFile,downloadId);

                int percentage = 0;

                if (partialFile != null)
                {
                    // the quality is encoded in the file name as _q1 / _q2 / _q3
                    BinaryQuality aktQuality = BinaryQuality.Medium;

                    if (partialFile.contains("_q1."))
                    {
                        aktQuality = BinaryQuality.Small;
                    }
                    else if (partialFile.contains("_q2."))
                    {
                        aktQuality = BinaryQuality.Medium;
                    }
                    else if (partialFile.contains("_q3."))
                    {
                        aktQuality = BinaryQuality.Large;
                    }

                    long allBytes = activity.expectedArchiveSize(aktQuality);
                    long currBytes = downloadCursor.getInt(currIx);

                    // When expectedArchiveSize returns -1 the percentage stays 0; otherwise it is
                    // truncated, e.g. 25,000,000 of 100,000,000 bytes gives 25.
                    if (allBytes != -1)
                    {
                        double temp = (currBytes * 100.0) /allBytes;
                        percentage = (int)temp;
                    }
                }
                NMDownload_AndroidDownloaderActivity._logger.debug("Downloading: " + percentage + "% FROM " + remoteFile + " TO " + partialFile);
                activity.setProgressText(remoteFile,percentage);
            }
        }

        // isDownloading takes priority over downloadRequested, so a poll that saw a running
        // download reports downloading even when a request is also pending.
        if (NMDownload_AndroidDownloaderActivity.isDownloading)
        {
            activity.setTitleText("Downloading...");
        }
        else if (NMDownload_AndroidDownloaderActivity.downloadRequested)
        {
            activity.setTitleText("Extracting...");
        }
        else
        {
            activity.setTitleText("Idle");
        }

        // enableAllButtons runs only when neither flag is set, and resetViews only when at least one is, so each
        // poll makes exactly one of the two calls.
        if (!NMDownload_AndroidDownloaderActivity.downloadRequested)
        {
            if (!NMDownload_AndroidDownloaderActivity.isDownloading)
            {
                activity.enableAllButtons();
            }
        }

        if (NMDownload_AndroidDownloaderActivity.downloadRequested || NMDownload_AndroidDownloaderActivity.isDownloading)
        {
            activity.resetViews();
        }

        downloadCursor.close();
    }
}
