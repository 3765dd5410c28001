package org.zenlarix.download.activities;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DownloadResultHandler extends Handler
{
    final NMDownload_MultiplePacksActivity activity;

    DownloadResultHandler(NMDownload_MultiplePacksActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (!activity.isFinishing())
        {
            NMDownload_MultiplePacksActivity._logger.error("Activity is finishing!");
        }
        NMDownload_MultiplePacksActivity._logger.info("HandleMessage: " + msg.what);
        System.gc();

        switch (msg.what)
        {
            // extraction successful
            case 1:
                NMDownload_MultiplePacksActivity._logger.info("ExtractionCompleseSuccessful runPostDelayed!");
                ErrorReporter.reportEvent("download_pack_step", "download_pack","10 - Handler Decompress Result: Success - Update UI and handle success");
                activity.packsHelper.setCompleted(true);
                // The fourth argument carries the outcome code, here 1; the other branches pass 2
                // for a failure and msg.what, which is 3, for a stop.
                activity.checkDownloadStateFor(false, activity.getCurrentQuality(), false, 1, false);
                NMDownload_MultiplePacksActivity._logger.info("ExtractionCompleseSuccessful after Check!");
                break;

            // extraction failed
            case 2:
                activity.packsHelper.showStartState();
                NMDownload_MultiplePacksActivity._logger.warn("CheckCurrentJobs FROM ExtractResult_Fail");
                HashMap<String,Long> jobs = activity.getCurrentJobs();

                // A null map and an empty map are treated alike: both lead to the completion
                // branch instead of restarting downloads.
                if (jobs != null && jobs.keySet().size() > 0)
                {
                    activity.packsHelper.setCompleted(false);
                    // The tracker is optional; when it is null, only the step event is reported.
                    if(activity.extractionTracker != null)
                    {
                        activity.extractionTracker.addError("After Extraction Fail: JobList is not empty! Restart Downloading!");
                        activity.extractionTracker.setSuccessful(false);
                        ErrorReporter.reportEvent("extraction_failed","extraction",activity.extractionTracker.toString());
                        // Clearing the tracker after reporting it means the failure event is sent
                        // at most once for that tracker, even if later results arrive.
                        activity.extractionTracker = null;
                    }
                    ErrorReporter.reportEvent("download_pack_step", "download_pack","10 - Handler Decompress Result: Fail - JobList not empty - Restart Downloading");
                    // Restarting with the remaining jobs leaves completion false, so the pack is
                    // not shown as done while jobs remain.
                    activity.startNextJob(jobs);
                }
                else
                {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack","10 - Handler Decompress Result: Fail - JobList is empty - Check what to do next");

                    activity.packsHelper.setCompleted(true);
                    activity.checkDownloadStateFor(false, activity.getCurrentQuality(), false, 2, false);
                }
                break;

            // extraction stopped
            case 3:
                // A stop clears the status line and restores the start state before the job map is
                // checked, whereas a failure keeps its status text.
                activity.packsHelper.setStatusText("");
                activity.packsHelper.setCompleted(false);
                activity.packsHelper.showStartState();
                HashMap<String, Long> stopSearchJobs = activity.getCurrentJobs();

                if (stopSearchJobs != null && stopSearchJobs.keySet().size() > 0)
                {
                    if(activity.extractionTracker != null)
                    {
                        activity.extractionTracker.addError("After Extraction Stopped: JobList is not empty! Restart Downloading!");
                        activity.extractionTracker.setSuccessful(false);
                        ErrorReporter.reportEvent("extraction_failed","extraction",activity.extractionTracker.toString());
                        activity.extractionTracker = null;
                    }
                    ErrorReporter.reportEvent("download_pack_step", "download_pack","10 - Handler Decompress Result: Stopped - JobList not empty - Restart Downloading");
                    activity.startNextJob(stopSearchJobs);
                }
                else
                {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack","10 - Handler Decompress Result: Stopped - JobList is empty - Check what to do next");
                    activity.packsHelper.setCompleted(true);
                    activity.checkDownloadStateFor(false, activity.getCurrentQuality(), false, msg.what, false);
                }
                break;
        }
    }


}
