/*
 * Performs one polling tick of the multi-pack download screen, reading and writing the activity of
 * the RefreshTimerTask that owns it. It queries every DownloadManager row. For rows whose URI is
 * in packNames, it removes paused or failed downloads when not extracting, and tracks running ones
 * in the static fields of NMDownload_MultiplePacksActivity_Old. For running rows it also builds a
 * status text with file count, file percent, time left, elapsed time, speed and megabytes. After
 * the rows it reports errors, shows extraction progress, starts the default download when
 * DownloadManager has no rows, and schedules a fresh listener task.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.database.Cursor;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.SettingsHolder;

class DownloadProgressTask implements Runnable {

    final RefreshTimerTask controller;

    DownloadProgressTask(RefreshTimerTask controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DownloadManager.Query query = new DownloadManager.Query();
        // A Query with no filter returns every download DownloadManager knows, not only this
        // screen's. Both branches below close the cursor.
        Cursor c = controller.activity.getDownloadManager().query(query);

        // While a delete is in progress the tick only logs and closes the cursor, so it also skips
        // the rescheduling at the end.
        if (NMDownload_MultiplePacksActivity_Old.isDeleting) {
            NMDownload_MultiplePacksActivity_Old._logger.warn("IsDeleting! Do nothing now!");
            c.close();
        } else {

            // A pending value is consumed once per tick. Codes 1, 2 and 3 are forwarded unchanged
            // as uiHandler message codes, and any value is cleared afterwards so it is never sent
            // twice.
            if (NMDownload_MultiplePacksActivity_Old.pendingQualityValue != null) {
                controller.activity.packsScreen.setBusy(false);
                if (NMDownload_MultiplePacksActivity_Old.pendingQualityValue == 3) {
                    NMDownload_MultiplePacksActivity_Old.pendingQualityValue = null;
                    controller.activity.uiHandler.sendEmptyMessage((3));
                } else if (NMDownload_MultiplePacksActivity_Old.pendingQualityValue == 1) {
                    NMDownload_MultiplePacksActivity_Old._logger.debug("ExtractionCompleseSuccessful detected during Tick!");
                    NMDownload_MultiplePacksActivity_Old.pendingQualityValue = null;
                    controller.activity.uiHandler.sendEmptyMessage((1));
                } else if (NMDownload_MultiplePacksActivity_Old.pendingQualityValue == 2) {

                    NMDownload_MultiplePacksActivity_Old.pendingQualityValue = null;

                    controller.activity.uiHandler.sendEmptyMessage((2));
                }

                NMDownload_MultiplePacksActivity_Old.pendingQualityValue = null;
            }


            // Pending jobs are keyed by download URI. Their values give the expected size of the
            // current file for the per-file percent.
            HashMap<String, Long> currentJobList = controller.activity.getPendingJobs();
            boolean errors = false;

            // Only rows whose URI is in packNames are handled. Rows from other downloads in the
            // same DownloadManager are skipped.
            while (c.moveToNext()) {

                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int columnReason = c.getColumnIndex(DownloadManager.COLUMN_REASON);

                // get the id of the download
                long downloadId = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
                controller.activity.getIntent().getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);

                long bytesSoFar = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long bytesTotal = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                String downloadUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
                String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String localFileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));

                // get the download status

                int status = c.getInt(columnIndex);
                int reason = c.getInt(columnReason);

                if (controller.activity.packNames.contains(downloadUri)) {

                    // The status text is kept for every state except success, so the error dialog
                    // can append the last non-successful reason.
                    if (DownloadManager.STATUS_SUCCESSFUL != status) {
                        controller.activity.lastStatusText = controller.activity.describeStatus(status, reason);
                    }

                    // Paused and failed rows are removed from DownloadManager and flagged as
                    // errors only while no extraction runs. During extraction they fall through
                    // and are left in place.
                    if (DownloadManager.STATUS_PAUSED == status) {
                        NMDownload_MultiplePacksActivity_Old.downloading = false;

                        if (!NMDownload_MultiplePacksActivity_Old.extracting) {
                            NMDownload_MultiplePacksActivity_Old._logger.warn("Got Paused Download - remove it: " + downloadId + " - Reason: " + controller.activity.lastStatusText);
                            controller.activity.getDownloadManager().remove(downloadId);
                            errors = true;
                            continue;
                        }

                    }

                    if (DownloadManager.STATUS_FAILED == status) {
                        NMDownload_MultiplePacksActivity_Old.downloading = false;

                        if (!NMDownload_MultiplePacksActivity_Old.extracting) {
                            NMDownload_MultiplePacksActivity_Old._logger.warn("Got Failed Download - remove it: " + downloadId + " - Reason: " + controller.activity.lastStatusText);
                            controller.activity.getDownloadManager().remove(downloadId);
                            errors = true;
                            continue;

                        }

                    }

                    if (DownloadManager.STATUS_RUNNING == status) {

                        NMDownload_MultiplePacksActivity_Old.downloading = true;

                        // sizeCache maps the download URI to its DownloadManager id.
                        NMDownload_MultiplePacksActivity_Old.sizeCache.put(downloadUri, downloadId);

                        if (localFileName != null) {
                            // The quality is read back from the local file path and written to
                            // settings only when it differs from the chosen one.
                            controller.activity.quality = controller.activity.qualityFromPath(localFileName);
                            if (controller.activity.quality != SettingsHolder.getInstance().getSettings().getSettingsStore().getChosenQuality()) {
                                SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality( controller.activity.quality);
                            }

                            long totalSize = 0;
                            if (currentJobList.containsKey(downloadUri)) {
                                totalSize = currentJobList.get(downloadUri);
                            }

                            // The per-file percent uses the expected size from the job list, not
                            // COLUMN_TOTAL_SIZE_BYTES; for example, 30 MB of 120 MB gives 25. A
                            // URI missing from the list leaves totalSize at 0 and the percent at
                            // 0.
                            int progress = 0;
                            if (totalSize > 0) {
                                progress = (int) (bytesSoFar * 100 / totalSize);
                            }


                            // This value is used as a file count: it is the total in the File x/y
                            // line and the cap for cFile. It is forced to at least 1.
                            long bytesTotalComplete = controller.activity.countJobsFor(controller.activity.quality);

                            if (bytesTotalComplete <= 0) {
                                NMDownload_MultiplePacksActivity_Old._logger.error("Size <= 0, This should never happen!");
                                bytesTotalComplete = 1;
                            }

                            // The running file is numbered one past the completed files, so with 3
                            // done it shows as file 4.
                            long cFile = controller.activity.countCompletedFiles() + 1;

                            Long packageProgress = 1L;

                            if (NMDownload_MultiplePacksActivity_Old.lastCheckDate == null) {
                                NMDownload_MultiplePacksActivity_Old.lastCheckDate = new Date();
                            }

                            // A new local file name marks a new file, so the speed clock restarts
                            // and refreshCount drops to zero. pendingPackName must be non-null
                            // here because equals is called on it.
                            if (!NMDownload_MultiplePacksActivity_Old.pendingPackName.equals(localFileName)) {
                                NMDownload_MultiplePacksActivity_Old.lastUpdateDate = new Date();
                                NMDownload_MultiplePacksActivity_Old.pendingPackName = localFileName;
                                controller.activity.refreshCount = 0;
                            }

                            controller.activity.refreshCount++;

                            double speed = 0;
                            if (NMDownload_MultiplePacksActivity_Old.lastUpdateDate != null) {
                                Date newDate = new Date();
                                long diff = NMDownload_MultiplePacksActivity_Old.timeBetween(NMDownload_MultiplePacksActivity_Old.lastUpdateDate, newDate, TimeUnit.SECONDS);
                                if (bytesSoFar > 0) {
                                    // Speed is the whole megabytes received for this file divided
                                    // by the seconds since the file changed; the multiply and
                                    // divide by 1000.0 cancel out. For example, 10485760 bytes
                                    // after 5 seconds gives 10 / 5 = 2.0 MB/s. Anything under one
                                    // megabyte counts as 0.
                                    speed = (bytesSoFar / 1048576) * 1000.0 / diff / 1000.0;
                                }

                            }

                            long bytesAll = controller.activity.getDownloadedSize();

                            long bytesComplete = controller.activity.getTotalSize();

                            // The size text is the bytes of finished files plus this file's bytes,
                            // over the total size, both in whole megabytes.
                            String fS = (bytesAll + bytesSoFar) / 1048576 + "/" + bytesComplete / 1048576 + " MB";

                            // The overall percent is reported only from the third tick on the same
                            // file; before that it is null. For example, 50 MB finished plus 25 MB
                            // current of 100 MB gives 75. The result is clamped to 1..100.
                            if (controller.activity.refreshCount > 2) {
                                if (bytesComplete > 0) {
                                    packageProgress = ((bytesAll + bytesSoFar) * 100) / bytesComplete;
                                }
                                if (packageProgress <= 0) {
                                    packageProgress = 1L;
                                }

                                if (packageProgress > 100) {
                                    packageProgress = 100L;
                                }

                                // no percentage is shown close to completion
                                if (packageProgress == 99 || packageProgress == 98) {
                                    packageProgress = null;
                                }
                            } else {
                                packageProgress = null;
                            }

                            // Elapsed time runs from lastCheckDate, which is set on the first
                            // running tick and not reset when the file changes. Seconds is the
                            // remainder within the minute, so 125 seconds shows as 2min 5sec.
                            long diffInSeconds = NMDownload_MultiplePacksActivity_Old.timeBetween(NMDownload_MultiplePacksActivity_Old.lastCheckDate, new Date(), TimeUnit.SECONDS);
                            long diffInMinutes = NMDownload_MultiplePacksActivity_Old.timeBetween(NMDownload_MultiplePacksActivity_Old.lastCheckDate, new Date(), TimeUnit.MINUTES);

                            DecimalFormat resultFormat = new DecimalFormat("#.###");
                            String speedString = "";
                            if (!Double.isNaN(speed)) {
                                speedString = resultFormat.format(speed);
                            }


                            // This is the remaining bytes for the whole set: total minus finished
                            // files minus this file's progress.
                            long fileSize = (bytesComplete - bytesAll) - bytesSoFar;
                            long fS2 = fileSize / 1048576;

                            String timeString = "";

                            if (speed > 0 && !Double.isNaN(speed)) {

                                timeString = "";
                                // Remaining megabytes over speed gives seconds, which are divided
                                // by 60 and truncated to minutes; the loop then splits off whole
                                // hours. For example, 9000 MB at 2.0 MB/s is 4500 s, or 75 min,
                                // shown as 1h 15min. 300 MB at 2.0 MB/s shows as 2min.
                                double timefS = fS2 / speed;
                                timefS = timefS / 60;

                                int rest = (int) timefS;

                                int hours = 0;

                                int timeupdown = 60;

                                while (rest - timeupdown >= 0) {
                                    rest = rest - timeupdown;
                                    hours++;
                                }

                                if (rest < 0) {
                                    rest = 0;
                                }

                                if (hours > 0) {
                                    timeString += hours + "h ";
                                }

                                timeString += rest + "min";

                            }


                            String seconds = "" + diffInSeconds % 60;
                            String minutes = "" + diffInMinutes;

                            // cFile is capped at the total so the counter never reads past the
                            // last file.
                            if (cFile > bytesTotalComplete) {
                                cFile = bytesTotalComplete;
                            }

                            controller.activity.updateProgress(controller.activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + cFile + "/" + bytesTotalComplete + "\n" + controller.activity.getResources().getString(StringResourceIds.nmdownload_currfileprogress) + " " + progress + "%\n\n" + controller.activity.getResources().getString(StringResourceIds.nmdownload_calctimeleft) + " " + timeString + "\n" + controller.activity.getResources().getString(StringResourceIds.nmdownload_elapsedtime) + " " + minutes + "min " + seconds + "sec" + "\nMB/s: " + speedString + "\n" + fS, packageProgress);
                        }

                    }
                }
            }

            // Errors are collected over all rows and reported once, after the loop.
            if (errors) {
                controller.activity.showDownloadError();
            }

            if (!NMDownload_MultiplePacksActivity_Old.extracting && !NMDownload_MultiplePacksActivity_Old.downloading && !NMDownload_MultiplePacksActivity_Old.isDeleting && !NMDownload_MultiplePacksActivity_Old.isChangingQuality) {

                if (controller.activity.isQuality(controller.activity.quality)) {
                }

            }

            // While extracting, the pack screen shows archive and entry counts from the extractor
            // and the percent of entries processed; for example, 250 of 1000 entries gives 25.
            // Exceptions from these calls are printed and the tick continues.
            if (NMDownload_MultiplePacksActivity_Old.extracting || NMDownload_MultiplePacksActivity_Old.downloading) {
                controller.activity.packsScreen.setBusy(true);

                if (NMDownload_MultiplePacksActivity_Old.extracting) {
                    if (NMDownload_MultiplePacksActivity_Old.extractor != null) {
                        try {

                            controller.activity.getPacksScreen().setMessage(controller.activity.getResources().getString(StringResourceIds.nmdownload_extracting));
                            controller.activity.getPacksScreen().setStatus(controller.activity.getResources().getString(StringResourceIds.nmdownload_pack) + " " + NMDownload_MultiplePacksActivity_Old.extractor.getProcessedArchiveCount() + "/" + NMDownload_MultiplePacksActivity_Old.extractor.getArchiveCount() + "\n" + controller.activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + NMDownload_MultiplePacksActivity_Old.extractor.getProcessedEntryCount() + "/" + NMDownload_MultiplePacksActivity_Old.extractor.getTotalEntryCount());

                            long progressperc = 0;
                            if (NMDownload_MultiplePacksActivity_Old.extractor.getTotalEntryCount() > 0) {
                                progressperc = (NMDownload_MultiplePacksActivity_Old.extractor.getProcessedEntryCount() * 100) / NMDownload_MultiplePacksActivity_Old.extractor.getTotalEntryCount();
                            }

                            controller.activity.getPacksScreen().setProgress(progressperc);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // getCount covers every DownloadManager row, so the default download starts only when
            // DownloadManager holds no downloads at all, not merely none from packNames.
            if (c.getCount() <= 0) {
                controller.activity.startDefaultDownload();
            }
            c.close();

            // A TimerTask can be scheduled only once, so each tick cancels the previous listener
            // task and schedules a new one with no delay. The timer is created first when none
            // exists.
            if (controller.activity.listenerTimer != null) {
                if (controller.activity.listenerTask != null) {
                    controller.activity.listenerTask.cancel();
                }
                controller.activity.listenerTask = controller.activity.newListenerTask();
                controller.activity.listenerTimer.schedule( controller.activity.listenerTask, 0);
            } else {
                if (controller.activity.listenerTask != null) {
                    controller.activity.listenerTask.cancel();
                }
                controller.activity.listenerTask = controller.activity.newListenerTask();
                controller.activity.listenerTimer = new Timer();
                controller.activity.listenerTimer.schedule( controller.activity.listenerTask, 0);
            }

        }

    }
}
