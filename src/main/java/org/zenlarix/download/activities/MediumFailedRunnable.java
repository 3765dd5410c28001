package org.zenlarix.download.activities;

/**
 * Shows failure of the medium download on its button; must run on the UI thread.
 */
class MediumFailedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	MediumFailedRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("EXT Med\nFailed");
	}
}
