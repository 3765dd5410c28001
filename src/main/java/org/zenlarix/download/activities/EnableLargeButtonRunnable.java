package org.zenlarix.download.activities;

/**
 * Enables the large button; must run on the UI thread since it touches a view.
 */
class EnableLargeButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	EnableLargeButtonRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setEnabled(true);
	}
}
