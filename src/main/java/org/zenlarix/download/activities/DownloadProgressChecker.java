/*
 * Polls the Android DownloadManager and drives the progress display of
 * NMDownload_MultiplePacksActivity, which it reaches through its ThreadStarterTask. Each run
 * queries all downloads and then takes one path. It waits while stopping or while finishing is
 * blocked. It forwards a pending extraction result code to the activity's update handler.
 * Otherwise it walks the rows whose URI is one of the activity's pack files. Paused or failed pack
 * downloads are removed and recorded on the job tracker, while running ones update the job
 * tracker, the chosen quality and a multi-line status built from sizes, speed and elapsed time.
 * State is shared through the activity's static flags and instance fields, and each path ends by
 * closing the cursor and calling restartTimer.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.env.NetworkUtils;
import org.zenlarix.download.statistics.DownloadTask;
import org.zenlarix.download.statistics.ExtractionTask;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DownloadProgressChecker
        implements Runnable
{
    /**
     * Route to the activity whose fields and static flags this checker reads and writes.
     */
    final ThreadStarterTask starterTask;

    DownloadProgressChecker(ThreadStarterTask threadstartertask)
    {
        super();
        starterTask = threadstartertask;
    }

    @Override
    public void run()
    {
        // A Query with no id or status filter returns every download the DownloadManager lists for
        // the app, not only this screen's packs, so rows are filtered by URI further down.
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = starterTask.activity.getDownloadManager().query(query);
        // While a stop is in progress the cursor is only closed and the timer restarted, so
        // nothing is read or changed until a later poll sees isStopping cleared.
        if(NMDownload_MultiplePacksActivity.isStopping)
        {
            NMDownload_MultiplePacksActivity._logger.warn("IsDeleting! Do nothing now!");
            starterTask.activity.restartTimer();
            if(cursor != null)
                cursor.close();
        } else
        if(NMDownload_MultiplePacksActivity.lastErrorCode != null)
        {
            // A non-null static lastErrorCode is an extraction result waiting for this poll; the
            // log texts tie 1 to success, 2 to fail and 3 to stopped. Each of these codes is
            // cleared before the same number is sent as an empty message to the update handler, so
            // it is delivered once. Any other value stays set and brings every later poll back
            // into this branch.
            NMDownload_MultiplePacksActivity._logger.info((new StringBuilder()).append("ExtractResult ").append(String.valueOf(NMDownload_MultiplePacksActivity.lastErrorCode)).toString());
            // The progress bar is hidden as soon as any result code is present, before the code is
            // matched.
            starterTask.activity.packsHelper.setProgressVisible(false);
            if(NMDownload_MultiplePacksActivity.lastErrorCode.intValue() == 3)
            {
                NMDownload_MultiplePacksActivity._logger.info("ExtractResult_Stopped Send to handler!");
                try
                {
                    // Event reporting is best effort; an exception from ErrorReporter is ignored
                    // so the code is still cleared and sent.
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "9.5 - TimerTask Received ExtractionComplere Result - Stopped! Send this to handler!");
                }
                catch(Exception exception) { }
                NMDownload_MultiplePacksActivity.lastErrorCode = null;
                // The handler receives code 3, the same number as the stored result.
                starterTask.activity.getUpdateHandler().sendEmptyMessage(3);
            } else
            if(NMDownload_MultiplePacksActivity.lastErrorCode.intValue() == 1)
            {
                NMDownload_MultiplePacksActivity._logger.info("ExtractResult_Success Send to handler!");
                try
                {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "9.5 - TimerTask Received ExtractionComplere Result - Success! Send this to handler!");
                }
                catch(Exception exception) { }
                NMDownload_MultiplePacksActivity.lastErrorCode = null;
                starterTask.activity.getUpdateHandler().sendEmptyMessage(1);
            } else
            if(NMDownload_MultiplePacksActivity.lastErrorCode.intValue() == 2)
            {
                NMDownload_MultiplePacksActivity._logger.info("ExtractResult_Fail Send to handler!");
                try
                {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "9.5 - TimerTask Received ExtractionComplere Result - Fail! Send this to handler!");
                }
                catch(Exception exception) { }
                NMDownload_MultiplePacksActivity.lastErrorCode = null;
                starterTask.activity.getUpdateHandler().sendEmptyMessage(2);
            }
            if(cursor != null)
                cursor.close();
            starterTask.activity.restartTimer();
        } else
        if(NMDownload_MultiplePacksActivity.isFinishBlocked)
        {
            // While finishing is blocked, the poll skips all cursor work and only closes the
            // cursor and reschedules.
            if(cursor != null)
                cursor.close();
            starterTask.activity.restartTimer();
        } else
        if(NMDownload_MultiplePacksActivity.isFinishBlocked)
        {
            if(cursor != null)
                cursor.close();
            starterTask.activity.restartTimer();
        } else
        {
            // Maps each pack URI to its expected size in bytes; the running branch reads per-file
            // sizes from it and a new job tracker is seeded with it.
            HashMap packSizes = starterTask.activity.getCurrentJobs();
            // With no current jobs and no extraction running there is nothing to track, so the
            // poll only closes the cursor and reschedules.
            if(packSizes == null && !NMDownload_MultiplePacksActivity.isExtracting)
            {
                if(cursor != null)
                    cursor.close();
                starterTask.activity.restartTimer();
            } else
            {
                // Used as a flag: it becomes 1 once any paused or failed pack download has been
                // removed in this pass, and stays 0 when the cursor is null.
                int removedDownload;
                if(cursor != null)
                {
                    removedDownload = 0;
                    // Each row is handled inside its own try block, so an exception on one
                    // download is printed and the loop goes on with the next row.
                    while(cursor.moveToNext())
                    {
                        try
                        {
                            // Column positions are looked up by name for each row, so the code
                            // does not depend on the column order of the DownloadManager cursor.
                            int statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int reasonColumn = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                            long downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                            long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // The remote URI identifies the pack and is the key used in
                            // packFileNames, packSizes, jobCache and the job tracker.
                            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            String localPath;
                            // The local URI is a file URI; its path part becomes an absolute file
                            // path, which stays null while the DownloadManager has not assigned a
                            // destination file.
                            if(localUri != null)
                                localPath = (new File(Uri.parse(localUri).getPath())).getAbsolutePath();
                            else
                                localPath = null;
                            int status = cursor.getInt(statusColumn);
                            int reason = cursor.getInt(reasonColumn);
                            // Only rows whose remote URI is one of the activity's pack files are
                            // handled; any other download in the cursor is passed over.
                            if(starterTask.activity.packFileNames.contains(uri))
                            {
                                // Every status other than success overwrites currentJobPath with a
                                // readable message built from status and reason.
                                // ShowPausedErrorDialogTask later puts this text at the top of its
                                // message.
                                if(DownloadManager.STATUS_SUCCESSFUL != status)
                                    starterTask.activity.currentJobPath = starterTask.activity.getDownloadErrorMessage(status, reason);
                                // A paused pack is treated as lost only when no extraction is
                                // running. It is then removed from the DownloadManager, recorded
                                // on the job tracker, and the row is left with continue. During
                                // extraction the row falls through to the checks below, and none
                                // of them matches the paused status.
                                if(DownloadManager.STATUS_PAUSED == status)
                                {
                                    // Cleared even when extraction keeps the download; a running
                                    // row later in the same pass sets the flag again.
                                    NMDownload_MultiplePacksActivity.isDownloading = false;
                                    if(!NMDownload_MultiplePacksActivity.isExtracting)
                                    {
                                        NMDownload_MultiplePacksActivity._logger.warn((new StringBuilder()).append("Got Paused Download - remove it: ").append(downloadId).append(" - Reason: ").append(starterTask.activity.currentJobPath).toString());
                                        // Removing the download by id drops it from the
                                        // DownloadManager, so later polls no longer see this row.
                                        starterTask.activity.getDownloadManager().remove(downloadId);
                                        removedDownload = 1;
                                        if(starterTask.activity.jobTracker != null)
                                        {
                                            // Marks the URI as failed and stores a readable error
                                            // line on the job tracker. This only happens when a
                                            // tracker already exists.
                                            starterTask.activity.jobTracker.addFailedFile(uri);
                                            starterTask.activity.jobTracker.addError((new StringBuilder()).append("Paused Download: ").append(starterTask.activity.currentJobPath).append(" --- File: ").append(uri).toString());
                                        }
                                        removedDownload = 1;
                                        continue;
                                    }
                                }
                                // A failed download takes the same path as a paused one: it is
                                // removed and recorded only outside extraction, and the error line
                                // is prefixed with "Failed Download".
                                if(DownloadManager.STATUS_FAILED == status)
                                {
                                    NMDownload_MultiplePacksActivity.isDownloading = false;
                                    if(!NMDownload_MultiplePacksActivity.isExtracting)
                                    {
                                        NMDownload_MultiplePacksActivity._logger.warn((new StringBuilder()).append("Got Failed Download - remove it: ").append(downloadId).append(" - Reason: ").append(starterTask.activity.currentJobPath).toString());
                                        starterTask.activity.getDownloadManager().remove(downloadId);
                                        removedDownload = 1;
                                        if(starterTask.activity.jobTracker != null)
                                        {
                                            starterTask.activity.jobTracker.addFailedFile(uri);
                                            starterTask.activity.jobTracker.addError((new StringBuilder()).append("Failed Download: ").append(starterTask.activity.currentJobPath).append(" --- File: ").append(uri).toString());
                                        }
                                        removedDownload = 1;
                                        continue;
                                    }
                                }
                                // A running pack marks the download as active, closes leftover
                                // error, target chooser and pending dialogs, records statistics
                                // and then refreshes the progress display.
                                if(DownloadManager.STATUS_RUNNING == status)
                                {
                                    NMDownload_MultiplePacksActivity.isDownloading = true;
                                    try
                                    {
                                        // A dialog counts as shown only when both builder and
                                        // dialog are set. The dismissal is posted to the UI thread
                                        // and both fields are cleared, so a later poll does not
                                        // post it again.
                                        if(starterTask.activity.sdCardErrorBuilder != null && starterTask.activity.sdCardErrorDialog != null)
                                        {
                                            starterTask.activity.runOnUiThread(new DismissExtractDialogTask(this));
                                            starterTask.activity.sdCardErrorBuilder = null;
                                            starterTask.activity.sdCardErrorDialog = null;
                                        }
                                    }
                                    catch(Exception exception) { }
                                    try
                                    {
                                        if(starterTask.activity.targetChooserDialog != null && starterTask.activity.targetChooserBuilder != null)
                                        {
                                            starterTask.activity.runOnUiThread(new DismissFirstPackDialogTask(this));
                                            starterTask.activity.targetChooserDialog = null;
                                            starterTask.activity.targetChooserBuilder = null;
                                        }
                                    }
                                    catch(Exception exception) { }
                                    try
                                    {
                                        if(starterTask.activity.targetChooserDialog != null && starterTask.activity.targetChooserBuilder != null)
                                        {
                                            starterTask.activity.runOnUiThread(new DismissSecondPackDialogTask(this));
                                            starterTask.activity.targetChooserDialog = null;
                                            starterTask.activity.targetChooserBuilder = null;
                                        }
                                    }
                                    catch(Exception exception) { }
                                    try
                                    {
                                        // The pending dialog is closed the same way as the error
                                        // dialog once its download is running.
                                        if(starterTask.activity.pendingDialog != null && starterTask.activity.pendingDialogBuilder != null)
                                        {
                                            starterTask.activity.runOnUiThread(new DismissFileDialogTask(this));
                                            starterTask.activity.pendingDialog = null;
                                            starterTask.activity.pendingDialogBuilder = null;
                                        }
                                    }
                                    catch(Exception exception) { }
                                    // A running download with no job tracker is recorded as a
                                    // continued download. A new DownloadTask gets the current
                                    // quality, the expected sizes from packSizes, the continuing
                                    // flag, the start marks and the current network type.
                                    if(starterTask.activity.jobTracker == null)
                                    {
                                        ErrorReporter.reportEvent("download_pack_step", "download_pack", (new StringBuilder()).append("5 - Download Running - ").append(uri).toString());
                                        starterTask.activity.jobTracker = new DownloadTask();
                                        starterTask.activity.jobTracker.setQuality(starterTask.activity.getCurrentQuality());
                                        starterTask.activity.jobTracker.restoreFileSizes(packSizes);
                                        starterTask.activity.jobTracker.setCameFromContinuingDownload();
                                        starterTask.activity.jobTracker.markRealDownloadStarted();
                                        starterTask.activity.jobTracker.recordUserClickedStart();
                                        // Network types other than the three cases handled here
                                        // leave the tracker's network type unset.
                                        switch(NetworkUtils.getNetworkType(starterTask.activity))
                                        {
                                        case WIFI:
                                            starterTask.activity.jobTracker.setNetworkType(NetworkType.WIFI);
                                            break;

                                        case MOBILE:
                                            starterTask.activity.jobTracker.setNetworkType(NetworkType.MOBILE);
                                            break;

                                        case NO_NETWORK:
                                            starterTask.activity.jobTracker.setNetworkType(NetworkType.NO_NETWORK);
                                            break;

                                        default:
                                            break;
                                        }
                                    }
                                    // Called for each running row on each poll, not only when the
                                    // tracker has just been created.
                                    if(starterTask.activity.jobTracker != null)
                                        starterTask.activity.jobTracker.markRealDownloadStarted();
                                    // jobCache maps the pack URI to its DownloadManager id and is
                                    // refreshed on every poll while the download runs.
                                    NMDownload_MultiplePacksActivity.jobCache.put(uri, downloadId);
                                    // Progress is computed only once the DownloadManager has
                                    // assigned a local file. Before that the row updates the
                                    // trackers and the cache but shows nothing.
                                    if(localPath != null)
                                    {
                                        // Quality is derived from the local file's path. The
                                        // stored chosen quality is rewritten only when it differs
                                        // from that value.
                                        starterTask.activity.currentQuality = starterTask.activity.getQualityFromPath(localPath);
                                        if(starterTask.activity.getCurrentQuality() != SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality())
                                            SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(starterTask.activity.getCurrentQuality());
                                        long fileSize;
                                        // Expected size of this file from packSizes, or 0 when the
                                        // URI has no entry. Example: 30 MB received of 120 MB
                                        // expected gives a fileProgress of 100*30/120 = 25. An
                                        // unknown size leaves it at 0, which hides the
                                        // current-file line.
                                        if(packSizes.containsKey(uri))
                                            fileSize = (Long)packSizes.get(uri);
                                        else
                                            fileSize = 0L;
                                        int fileProgress;
                                        if(fileSize > 0L)
                                            fileProgress = (int)((100L * bytesSoFar) / fileSize);
                                        else
                                            fileProgress = 0;
                                        // Number of packs for the current quality; it is the m in
                                        // the "file n/m" text. A count of 0 or below is logged and
                                        // forced to 1, so the denominator is never 0.
                                        int maxJobCount = starterTask.activity.countPacksForQuality(starterTask.activity.getCurrentQuality());
                                        if(maxJobCount <= 0)
                                        {
                                            NMDownload_MultiplePacksActivity._logger.error("MaxJobCount <= 0, This should never happen!");
                                            maxJobCount = 1;
                                        }
                                        // stays 1 only while every file name carries an "_u<number>.zip" part suffix
                                        int allSplitFiles = 1;
                                        // Highest part number seen so far, parsed from the text
                                        // between "_u" and ".zip". For example, ".../pack_u3.zip"
                                        // gives 3. A name that does not parse, or a lower number,
                                        // keeps the previous maximum.
                                        Integer maxPartNumber = 0;
                                        if(starterTask.activity.jobTracker != null)
                                        {
                                            for(String fileUrl : (ArrayList<String>)starterTask.activity.jobTracker.getWantedFiles())
                                            {
                                                Integer partNumber;
                                                try
                                                {
                                                    partNumber = Integer.parseInt(fileUrl.substring(fileUrl.indexOf("_u") + 2, fileUrl.indexOf(".zip")));
                                                    if(partNumber.intValue() <= maxPartNumber.intValue())
                                                        partNumber = maxPartNumber;
                                                }
                                                catch(Exception exception)
                                                {
                                                    partNumber = maxPartNumber;
                                                }
                                                // A single wanted file name without "_u" turns
                                                // allSplitFiles to 0 for the rest of the loop.
                                                allSplitFiles = !fileUrl.contains("_u") ? 0 : allSplitFiles;
                                                maxPartNumber = partNumber;
                                            }

                                            // When every wanted file is a split part, the file
                                            // count comes from the tracker's wanted-file list
                                            // instead of the pack count. For example, four "_u"
                                            // parts give a maxJobCount of 4.
                                            if(allSplitFiles != 0)
                                            {
                                                maxJobCount = starterTask.activity.jobTracker.getWantedFiles().size();
                                                Integer.valueOf(maxPartNumber.intValue() - 1);
                                            }
                                        }
                                        // finishedBytes sums the sizes of files already complete;
                                        // they are added to the live bytes of the current file.
                                        long finishedBytes = 0L;
                                        // On-disk size of the active file. In the non-split branch
                                        // it is compared with the size of existing files so the
                                        // active file is not counted twice.
                                        long currentFileSize = starterTask.activity.getFileSize(localPath);
                                        // Ends as a value in 1..100 or as null; null means no
                                        // overall percentage is shown this poll.
                                        Long totalPercent = 1L;
                                        // Set on the first running poll and not reset when the
                                        // active file changes, so the elapsed time shown covers
                                        // the whole session.
                                        if(NMDownload_MultiplePacksActivity.resumeDate == null)
                                            NMDownload_MultiplePacksActivity.resumeDate = new Date();
                                        // A local path that differs from lastStatusText means a
                                        // new file has started. pauseDate then restarts the
                                        // per-file speed clock and attemptCount starts again.
                                        // lastStatusText must be non-null here because equals is
                                        // called on it.
                                        if(!NMDownload_MultiplePacksActivity.lastStatusText.equals(localPath))
                                        {
                                            NMDownload_MultiplePacksActivity.pauseDate = new Date();
                                            NMDownload_MultiplePacksActivity.lastStatusText = localPath;
                                            starterTask.activity.attemptCount = 0;
                                        }
                                        // Counts polls on the current file: the first poll after a
                                        // file change gives 1, so the percentage below is shown
                                        // from the third poll onward.
                                        starterTask.activity.attemptCount++;
                                        double speed;
                                        if(NMDownload_MultiplePacksActivity.pauseDate != null)
                                        {
                                            // Speed in MB/s is whole megabytes (integer division)
                                            // over seconds since this file started. For example,
                                            // 50 MB after 25 s gives 50*1000.0/25/1000.0 = 2.0.
                                            // With 0 seconds the double division gives Infinity,
                                            // or NaN when under 1 MB has arrived; NaN is handled
                                            // below.
                                            long secondsOnFile = NMDownload_MultiplePacksActivity.elapsedTime(NMDownload_MultiplePacksActivity.pauseDate, new Date(), TimeUnit.SECONDS);
                                            if(bytesSoFar > 0L)
                                                speed = bytesSoFar / 1048576L * 1000.0 / secondsOnFile / 1000.0;
                                            else
                                                speed = 0.0;
                                        } else
                                        {
                                            speed = 0.0;
                                        }
                                        // 1-based index of the file now downloading, counted from
                                        // files already on disk.
                                        int fileNumber = 1;
                                        long totalBytes = 0L;
                                        // For split sets, a wanted URI counts as finished when its
                                        // last path segment is among the existing file names; its
                                        // size is then added to finishedBytes and it moves
                                        // fileNumber up by one. Every wanted URI with a known size
                                        // adds to totalBytes. Example: three 100 MB parts with u1
                                        // on disk give fileNumber 2, finishedBytes 100 MB and
                                        // totalBytes 300 MB.
                                        if(allSplitFiles != 0 && starterTask.activity.jobTracker != null)
                                        {
                                            HashMap qualityPackSizes = starterTask.activity.getPackSizes(starterTask.activity.currentQuality);
                                            ArrayList existingFiles = starterTask.activity.getExistingFileNames(starterTask.activity.currentQuality);
                                            for(String fileUrl : (ArrayList<String>)starterTask.activity.jobTracker.getWantedFiles())
                                            {
                                                // Compares only the file name after the last '/',
                                                // since the existing list holds bare names.
                                                if(existingFiles.contains(fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length())))
                                                {
                                                    fileNumber++;
                                                    if(qualityPackSizes.containsKey(fileUrl))
                                                        finishedBytes += (Long)qualityPackSizes.get(fileUrl);
                                                }
                                                totalBytes = qualityPackSizes.containsKey(fileUrl) ? ((Long)qualityPackSizes.get(fileUrl)).longValue() + totalBytes : totalBytes;
                                            }
                                            // When none of the wanted URIs has a known size, the
                                            // total falls back to the whole pack size.
                                            if(totalBytes == 0L)
                                                totalBytes = starterTask.activity.getTotalPackSize();
                                        } else
                                        {
                                            // Outside split sets, totals come from the activity's
                                            // pack-wide helpers, and the file being downloaded is
                                            // one past the count of downloaded files.
                                            totalBytes = starterTask.activity.getTotalPackSize();
                                            fileNumber = starterTask.activity.countDownloadedFiles() + 1;
                                            finishedBytes = starterTask.activity.getExistingFilesSize();
                                            // If the existing files add up to exactly the active
                                            // file's size, the active file is taken to be the one
                                            // counted. It is removed from both the number and the
                                            // bytes. Example: countDownloadedFiles 1 and one 80 MB
                                            // partial file give fileNumber 1 and finishedBytes 0.
                                            if(finishedBytes == currentFileSize)
                                            {
                                                fileNumber--;
                                                finishedBytes -= currentFileSize;
                                            }
                                        }
                                        // Sizes are shown in whole megabytes. Downloaded is capped
                                        // at the total so the text never reads more than total,
                                        // e.g. 310/300 MB becomes 300/300 MB.
                                        long downloadedMb = (finishedBytes + bytesSoFar) / 1048576L;
                                        long totalMb = totalBytes / 1048576L;
                                        if(downloadedMb > totalMb)
                                            downloadedMb = totalMb;
                                        String sizeText = (new StringBuilder()).append(downloadedMb).append("/").append(totalMb).append(" MB").toString();
                                        // Stores the live byte count per URI on the tracker, keyed
                                        // the same way as packSizes.
                                        if(starterTask.activity.jobTracker != null)
                                            starterTask.activity.jobTracker.setFileBytes(uri, bytesSoFar);
                                        // From the third poll on a file, the overall percentage is
                                        // (finished + current) * 100 / total, clamped to 1..100.
                                        // Example: 100 MB finished plus 50 MB of 300 MB gives 50.
                                        // With totalBytes 0 it keeps its starting value 1. The
                                        // values 98 and 99 become null, so no percentage is shown
                                        // for them.
                                        if(starterTask.activity.attemptCount > 2)
                                        {
                                            if(totalBytes > 0L)
                                                totalPercent = ((finishedBytes + bytesSoFar) * 100L) / totalBytes;
                                            if(totalPercent <= 0L)
                                                totalPercent = 1L;
                                            if(totalPercent > 100L)
                                                totalPercent = 100L;
                                            if(totalPercent.longValue() == 99L || totalPercent.longValue() == 98L)
                                                totalPercent = null;
                                        } else
                                        {
                                            // During the first two polls of a file the percentage
                                            // is withheld, which also keeps setDetailText from
                                            // being called.
                                            totalPercent = null;
                                        }
                                        // Elapsed time counts from resumeDate. Minutes are shown
                                        // whole and seconds modulo 60, e.g. 125 s and 2 min show
                                        // as 2min 5sec.
                                        long elapsedSeconds = NMDownload_MultiplePacksActivity.elapsedTime(NMDownload_MultiplePacksActivity.resumeDate, new Date(), TimeUnit.SECONDS);
                                        long elapsedMinutes = NMDownload_MultiplePacksActivity.elapsedTime(NMDownload_MultiplePacksActivity.resumeDate, new Date(), TimeUnit.MINUTES);
                                        DecimalFormat decimalformat = new DecimalFormat("#.###");
                                        String speedText;
                                        // A NaN speed is neither added to the tracker's samples
                                        // nor shown; the speed text is then empty. The pattern
                                        // "#.###" prints up to three decimals, e.g. 2.5 as 2.5.
                                        if(!Double.isNaN(speed))
                                        {
                                            if(starterTask.activity.jobTracker != null)
                                                starterTask.activity.jobTracker.addSpeedSample(speed);
                                            speedText = decimalformat.format(speed);
                                        } else
                                        {
                                            speedText = "";
                                        }
                                        // Megabytes still to download across the whole set, using
                                        // the same finished and current bytes as the size text.
                                        long remainingMb = (totalBytes - finishedBytes - bytesSoFar) / 1048576L;
                                        String timeLeftText;
                                        if(speed > 0.0D && !Double.isNaN(speed))
                                        {
                                            // Time left in whole minutes is remaining MB over MB/s
                                            // over 60. The loop moves each full 60 into hours.
                                            // Example: 9000 MB at 1 MB/s gives 150 min and shows
                                            // as 2h 30min. 300 MB at 2 MB/s gives 2 min. A minute
                                            // part of 0 is raised to 1. With speed 0 or NaN the
                                            // text stays empty.
                                            int minutesLeft = (int)(remainingMb / speed / 60.0);
                                            int hoursLeft = 0;
                                            for(; minutesLeft - 60 >= 0; minutesLeft -= 60)
                                                hoursLeft++;

                                            if(minutesLeft <= 0)
                                                minutesLeft = 1;
                                            if(hoursLeft > 0)
                                                timeLeftText = (new StringBuilder()).append(hoursLeft).append("h ").append(minutesLeft).append("min").toString();
                                            else
                                                timeLeftText = (new StringBuilder()).append(minutesLeft).append("min").toString();
                                        } else
                                        {
                                            timeLeftText = "";
                                        }
                                        String secondsText = (new StringBuilder()).append("").append(elapsedSeconds % 60L).toString();
                                        String minutesText = (new StringBuilder()).append("").append(elapsedMinutes).toString();
                                        // The file number shown is capped at maxJobCount, so the
                                        // text never shows n greater than m.
                                        int shownFileNumber = fileNumber > maxJobCount ? maxJobCount : fileNumber;
                                        // The subtitle carries the size text and the MB/s value on
                                        // two lines.
                                        String statusText = (new StringBuilder()).append(sizeText).append("\nMB/s: ").append(speedText).toString();
                                        starterTask.activity.getPacksHelper().setSubtitleText(statusText);
                                        // The detail text is updated only for a non-null
                                        // percentage below 100. Otherwise the previous detail text
                                        // stays as it was.
                                        if(totalPercent != null && totalPercent < 100L)
                                            starterTask.activity.getPacksHelper().setDetailText((new StringBuilder()).append(totalPercent).append("%").toString());
                                        String currentFileText = "";
                                        // The current-file line is added only when the per-file
                                        // percentage is above 0, i.e. when the expected size is
                                        // known and data has arrived.
                                        if(fileProgress > 0)
                                            currentFileText = (new StringBuilder()).append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_currfileprogress)).append(" ").append(fileProgress).append("%\n").toString();
                                        // Status text lines: file n/m, the optional current-file
                                        // percentage, the time left and the elapsed time. Labels
                                        // come from the string resources.
                                        String progressText = (new StringBuilder()).append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_file)).append(" ").append(shownFileNumber).append("/").append(maxJobCount).append("\n").append(currentFileText).append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_calctimeleft)).append(" ").append(timeLeftText).append("\n").append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_elapsedtime)).append(" ").append(minutesText).append("min ").append(secondsText).append("sec").toString();
                                        // showStatus receives both the text and the possibly null
                                        // overall percentage.
                                        starterTask.activity.showStatus(progressText, totalPercent);
                                    }
                                }
                            }
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                    }
                } else
                {
                    // No cursor means no rows, so nothing was removed and onDownloadPaused is not
                    // called.
                    removedDownload = 0;
                }
                // Called once per pass, however many pack downloads were removed in it.
                if(removedDownload != 0)
                    starterTask.activity.onDownloadPaused();
                if(!NMDownload_MultiplePacksActivity.isExtracting && !NMDownload_MultiplePacksActivity.isDownloading && !NMDownload_MultiplePacksActivity.isStopping && !NMDownload_MultiplePacksActivity.isFinishBlocked && starterTask.activity.isCurrentQuality(starterTask.activity.currentQuality))
                {
                }
                // While extracting or downloading, the pack actions are disabled;
                // ConfirmDeleteClickListener turns them back on.
                if(NMDownload_MultiplePacksActivity.isExtracting || NMDownload_MultiplePacksActivity.isDownloading)
                {
                    starterTask.activity.packsHelper.setActionsEnabled(Boolean.valueOf(false));
                    // Extraction progress is read from the static downloadHelper. A missing
                    // ExtractionTask is created from its zip paths and quality and marked as
                    // continued and started, so an extraction already under way is still tracked.
                    if(NMDownload_MultiplePacksActivity.isExtracting && NMDownload_MultiplePacksActivity.downloadHelper != null)
                    {
                        try
                        {
                            if(starterTask.activity.extractionTracker == null)
                            {
                                starterTask.activity.extractionTracker = new ExtractionTask();
                                starterTask.activity.extractionTracker.addPacks(NMDownload_MultiplePacksActivity.downloadHelper.getZipFilePaths());
                                starterTask.activity.extractionTracker.setChosenQuality(NMDownload_MultiplePacksActivity.downloadHelper.getQuality());
                                starterTask.activity.extractionTracker.markCameFromContinuing();
                                starterTask.activity.extractionTracker.markExtractionStarted();
                                starterTask.activity.extractionTracker.markRealExtractionStarted();
                            }
                            starterTask.activity.getPacksHelper().setSubtitleText("");
                            starterTask.activity.getPacksHelper().setStatusText(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_extracting));
                            // The title shows processed/total archives and processed/total entries
                            // on two lines.
                            starterTask.activity.getPacksHelper().setTitleText((new StringBuilder()).append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_pack)).append(" ").append(NMDownload_MultiplePacksActivity.downloadHelper.getProcessedArchiveCount()).append("/").append(NMDownload_MultiplePacksActivity.downloadHelper.getArchiveCount()).append("\n").append(starterTask.activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_file)).append(" ").append(NMDownload_MultiplePacksActivity.downloadHelper.getProcessedEntryCount()).append("/").append(NMDownload_MultiplePacksActivity.downloadHelper.getTotalEntryCount()).toString());
                            int extractPercent = 0;
                            // Percentage of entries extracted, e.g. 150 of 600 gives 25. It stays
                            // 0 while no entries are counted, which avoids dividing by zero.
                            if(NMDownload_MultiplePacksActivity.downloadHelper.getTotalEntryCount() > 0)
                                extractPercent = (NMDownload_MultiplePacksActivity.downloadHelper.getProcessedEntryCount() * 100) / NMDownload_MultiplePacksActivity.downloadHelper.getTotalEntryCount();
                            starterTask.activity.getPacksHelper().setDetailText((new StringBuilder()).append(extractPercent).append("%").toString());
                            // The same integer percentage feeds both the detail text and the
                            // progress bar.
                            starterTask.activity.getPacksHelper().setProgress(extractPercent);
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();
                        }
                    }
                }
                if(cursor != null && cursor.getCount() <= 0)
                {
                }
                // The cursor is closed before the timer restarts, so each poll opens and closes
                // exactly one cursor on this path.
                if(cursor != null)
                    cursor.close();
                starterTask.activity.restartTimer();
            }
        }
    }
}
