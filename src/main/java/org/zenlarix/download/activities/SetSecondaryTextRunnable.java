package org.zenlarix.download.activities;

class SetSecondaryTextRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String text;
	
	SetSecondaryTextRunnable(NMDownload_AndroidDownloaderActivity activity, String nText)
	{
		this.activity=activity;
		text=nText;
	}
	
	public void run() 
	{
		// Shows the given text in the static descriptionView when run, so a worker thread can
		// queue a description change for the UI.
		NMDownload_AndroidDownloaderActivity.descriptionView.setText(text);
	}
}
