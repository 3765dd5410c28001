package org.zenlarix.download.activities;

/**
 * Disables the small button; must run on the UI thread since it touches a view.
 */
class DisableSmallButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisableSmallButtonRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setEnabled(false);
	}
}
