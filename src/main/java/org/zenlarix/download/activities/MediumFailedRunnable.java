package org.zenlarix.download.activities;

class MediumFailedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	MediumFailedRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		// Sets the static mediumDownloadButton label to the failed text and leaves its enabled
		// state unchanged.
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("EXT Med\nFailed");
	}
}
