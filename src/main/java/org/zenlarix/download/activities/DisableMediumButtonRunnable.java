package org.zenlarix.download.activities;

/**
 * Disables the medium button; must run on the UI thread since it touches a view.
 */
class DisableMediumButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisableMediumButtonRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setEnabled(false);
	}
}
