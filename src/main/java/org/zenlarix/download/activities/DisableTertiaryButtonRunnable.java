package org.zenlarix.download.activities;

/**
 * Disables the tertiary button; must run on the UI thread since it touches a view.
 */
class DisableTertiaryButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisableTertiaryButtonRunnable(NMDownload_AndroidDownloaderActivity activity2)
	{
		activity=activity2;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.largeExtractButton.setEnabled(false);
	}
}
