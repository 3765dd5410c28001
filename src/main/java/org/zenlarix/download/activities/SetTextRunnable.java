package org.zenlarix.download.activities;

class SetTextRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String text;
	
	SetTextRunnable(NMDownload_AndroidDownloaderActivity activity, String nText)
	{
		this.activity=activity;
		text=nText;
	}
	
	public void run() 
	{
		// Shows the given text in the static titleView when run, so a worker thread can queue a
		// title change for the UI.
		NMDownload_AndroidDownloaderActivity.titleView.setText(text);
	}
}
