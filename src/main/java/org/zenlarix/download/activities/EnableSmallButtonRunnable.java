package org.zenlarix.download.activities;

/**
 * Enables the small button; must run on the UI thread since it touches a view.
 */
class EnableSmallButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	EnableSmallButtonRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setEnabled(true);
	}
}
