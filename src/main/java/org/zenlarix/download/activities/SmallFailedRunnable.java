package org.zenlarix.download.activities;

class SmallFailedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	SmallFailedRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		// Sets the static smallDownloadButton label to the failed text and leaves its enabled
		// state unchanged.
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setText("EXT Small\nFailed");
	}
}
