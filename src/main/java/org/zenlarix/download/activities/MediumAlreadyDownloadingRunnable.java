/*
 * Only enables the Medium extract button. The button is reached through a static field of the
 * downloader activity, not through the activity passed in.
 */
package org.zenlarix.download.activities;

/**
 * The Medium archive is already being downloaded: enables its extract button, as the Small tier
 * does; must run on the UI thread since it touches a view.
 */
class MediumAlreadyDownloadingRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	MediumAlreadyDownloadingRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.mediumExtractButton.setEnabled(true);
	}
}
