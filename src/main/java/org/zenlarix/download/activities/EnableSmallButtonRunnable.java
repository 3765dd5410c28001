/*
 * Enables the static smallDownloadButton of NMDownload_AndroidDownloaderActivity when run, so the
 * change can be queued onto the UI thread.
 */
package org.zenlarix.download.activities;

class EnableSmallButtonRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	EnableSmallButtonRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setEnabled(true);
	}
}
