package org.zenlarix.download.activities;

/**
 * Sets the secondary status text; posted so a background thread can update the view.
 */
class SetSecondaryTextRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String text;
	
	SetSecondaryTextRunnable(NMDownload_AndroidDownloaderActivity activity2, String nText)
	{
		activity=activity2;
		text=nText;
	}
	
	public void run() 
	{
		NMDownload_AndroidDownloaderActivity.descriptionView.setText(text);
	}
}
