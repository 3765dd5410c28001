package org.zenlarix.download.activities;

/**
 * Shows failure of the large download on its button; must run on the UI thread.
 */
class LargeFailedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	LargeFailedRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("EXT Large\nFailed");	
	}
}
