/*
 * Enables the static largeDownloadButton of NMDownload_AndroidDownloaderActivity when run, so the
 * change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class EnableLargeButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	EnableLargeButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setEnabled(true);
	}
}
