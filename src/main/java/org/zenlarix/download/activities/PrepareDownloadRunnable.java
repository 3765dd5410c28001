/*
 * Prepares and starts a download once a target card is settled. It resets the activity's job state
 * and progress bar, builds a fresh DownloadTask seeded from the pack map, and tags it with the
 * current network type. It then reports the start and hands the pack map to startNextJob. It runs
 * either straight away or from the low space warning's continue button.
 */
package org.zenlarix.download.activities;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.statistics.DownloadTask;
import org.zenlarix.download.env.DownloadFlags;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class PrepareDownloadRunnable implements Runnable {
    final SdCardListClickListener owner;

    PrepareDownloadRunnable(SdCardListClickListener l) {
        this.owner = l;
    }

    @Override
    public void run() {
        // Clears the current job path and the shared static resume date before a new run.
        this.owner.activity.currentJobPath = null;
        NMDownload_MultiplePacksActivity.resumeDate = null;
        this.owner.activity.getPacksHelper().setProgress(0L);
        this.owner.activity.getPacksHelper().setProgressVisible(true);
        // A new tracker is built for each start, seeded with file sizes from the pack map and a
        // record of the start click.
        this.owner.activity.jobTracker = new DownloadTask();
        this.owner.activity.jobTracker.restoreFileSizes(this.owner.packMap);
        this.owner.activity.jobTracker.recordUserClickedStart();
        // Any other value leaves the network type as the new DownloadTask set it.
        switch (DownloadFlags.getNetworkType(this.owner.activity)) {
            case WIFI:
                this.owner.activity.jobTracker.setNetworkType(NetworkType.WIFI);
                break;
            case MOBILE:
                this.owner.activity.jobTracker.setNetworkType(NetworkType.MOBILE);
                break;
            case NO_NETWORK:
                this.owner.activity.jobTracker.setNetworkType(NetworkType.NO_NETWORK);
                break;
        }
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "3.8 - ShowListDialog_FromSdCards - " + this.owner.sdCardLabels.length + " SdCards - Prepare and StartNextJob");
        ErrorReporter.reportEvent("download_pack_started", "download_pack", this.owner.activity.jobTracker.toString());
        ErrorReporter.reportEvent(this.owner.activity, "download_pack", "download_started", "Quality: " + this.owner.activity.currentQuality + " - FilesToDownload: " + this.owner.activity.jobTracker.getWantedFiles());
        // Runs last, so the tracker, progress bar and reports are all in place before the first
        // job begins.
        this.owner.activity.startNextJob(this.owner.packMap);
    }
}
