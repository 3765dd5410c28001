/*
 * Disables the static mediumDownloadButton of NMDownload_AndroidDownloaderActivity when run, so
 * the change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class DisableMediumButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisableMediumButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setEnabled(false);
	}
}
