package org.zenlarix.download.activities;

class LargeFailedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	LargeFailedRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		// Sets the static largeDownloadButton label to the failed text and leaves its enabled
		// state unchanged.
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("EXT Large\nFailed");	
	}
}
