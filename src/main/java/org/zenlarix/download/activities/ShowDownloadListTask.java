/*
 * Starts a download run. It clears the current job path and static resume date and resets
 * progress. It creates a new DownloadTask on the activity, fills it from the job params and stamps
 * the user's start click. It then records the network type from DownloadFlags, reports the start
 * events and hands the params to startNextJob.
 */
package org.zenlarix.download.activities;

import java.util.HashMap;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.statistics.DownloadTask;
import org.zenlarix.download.env.DownloadFlags;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable building the DownloadTask, resolving NetworkType via DownloadFlags, recording job start and starting the next job.
 *
 */
class ShowDownloadListTask implements Runnable {

	final NMDownload_MultiplePacksActivity activity;
	final String[] urls;
	final HashMap params;

	ShowDownloadListTask(NMDownload_MultiplePacksActivity activity, String[] urls, HashMap params) {
		this.activity = activity;
		this.urls = urls;
		this.params = params;
	}

	@Override
	public void run() {
		// Clearing the job path and resume date starts the run fresh rather than resuming a
		// previous one.
		this.activity.currentJobPath = null;
		NMDownload_MultiplePacksActivity.resumeDate = null;

		this.activity.getPacksHelper().setProgress(0L);
		this.activity.getPacksHelper().setCompleted(false);

		// urls must hold at least one element; an empty array throws here before the tracker is
		// created.
		NMDownload_MultiplePacksActivity._logger.trace("Started: " + this.urls[0]);
		// A new tracker replaces any previous one on the activity, so statistics belong to this
		// run only.
		this.activity.jobTracker = new DownloadTask();
		// File sizes come from the same params later given to startNextJob.
		this.activity.jobTracker.restoreFileSizes(this.params);
		this.activity.jobTracker.recordUserClickedStart();
		// Only WIFI, MOBILE and NO_NETWORK are mapped; any other value leaves the tracker's
		// network type unset.
		switch (DownloadFlags.getNetworkType(activity)) {
			case WIFI:
				this.activity.jobTracker.setNetworkType(NetworkType.WIFI);
				break;
			case MOBILE:
				this.activity.jobTracker.setNetworkType(NetworkType.MOBILE);
				break;
			case NO_NETWORK:
				this.activity.jobTracker.setNetworkType(NetworkType.NO_NETWORK);
				break;
		}
		ErrorReporter.reportEvent("download_pack_step","download_pack","3 - ShowListDialog_FromSdCards - Only 1 SdCard - Prepare and StartNextJob");
        // The tracker is reported after being filled, so the event carries its sizes, start time
        // and network type.
        ErrorReporter.reportEvent("download_pack_started","download_pack",this.activity.jobTracker.toString());
        ErrorReporter
                .reportEvent(this.activity, "download_pack", "download_started", "Quality: "
                        + String.valueOf(this.activity.currentQuality) + " - FilesToDownload: " + this.activity.jobTracker.getWantedFiles());

		// Called last, once the tracker is fully set up for the jobs it will track.
		this.activity.startNextJob(this.params);
	}

}
