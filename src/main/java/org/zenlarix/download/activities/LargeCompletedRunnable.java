package org.zenlarix.download.activities;

class LargeCompletedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	LargeCompletedRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		// Marks the static largeDownloadButton as completed, then has the given activity show the
		// large-extracting state.
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("EXT Large\nCompleted");
		
		activity.showLargeExtracting();
	}
}
