package org.zenlarix.download.activities;

class MediumCompletedRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	
	MediumCompletedRunnable(NMDownload_AndroidDownloaderActivity activity)
	{
		this.activity=activity;
	}
	
	public void run() 
	{
		// Marks the static mediumDownloadButton as completed, then has the given activity show the
		// medium-extracting state.
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("EXT Med\nCompleted");
		
		activity.showMediumExtracting();
	}
}
