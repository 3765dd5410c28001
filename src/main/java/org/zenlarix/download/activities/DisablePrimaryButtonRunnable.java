/*
 * Disables the static smallExtractButton of NMDownload_AndroidDownloaderActivity when run, so the
 * change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class DisablePrimaryButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisablePrimaryButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.smallExtractButton.setEnabled(false);
	}
}
