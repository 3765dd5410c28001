/*
 * Disables the static largeDownloadButton of NMDownload_AndroidDownloaderActivity when run, so the
 * change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class DisableLargeButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	DisableLargeButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setEnabled(false);
	}
}
