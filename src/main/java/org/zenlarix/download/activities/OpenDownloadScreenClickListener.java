/*
 * Click listener that launches the download activity, using the held start activity as the context
 * for the intent and as the caller of startActivity.
 */
package org.zenlarix.download.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the download screen from the start screen.
 */
class OpenDownloadScreenClickListener implements View.OnClickListener
{
	NMDownload_StartActivity activity;
	
	OpenDownloadScreenClickListener(NMDownload_StartActivity startActivityP)
	{
		activity=startActivityP;
	}
	
	@Override
 	public void onClick(View v) 
	{
    	// An explicit intent with no extras, so the download activity starts with no arguments.
    	Intent i = new Intent(activity, NMDownload_DownloadActivity.class);
    	activity.startActivity(i);
	}
}
