/*
 * Enables the static mediumExtractButton of NMDownload_AndroidDownloaderActivity when run, so the
 * change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class EnableSecondaryButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	EnableSecondaryButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.mediumExtractButton.setEnabled(true);
	}
}
