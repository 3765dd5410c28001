package org.zenlarix.download.activities;

/**
 * Sets the primary status text; posted so a background thread can update the view.
 */
class SetTextRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String text;
	
	SetTextRunnable(NMDownload_AndroidDownloaderActivity activity2, String nText)
	{
		activity=activity2;
		text=nText;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.titleView.setText(text);
	}
}
