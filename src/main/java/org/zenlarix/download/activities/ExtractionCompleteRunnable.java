/*
 * Finishes an extraction: it notifies the activity, marks all three sizes as missing and sets the
 * description. It then derives a BinaryQuality from the file name and posts an
 * ExtractionQualityRunnable through the current activity instance. Last, it clears the static
 * downloadRequested flag.
 */
package org.zenlarix.download.activities;

import android.app.Activity;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class ExtractionCompleteRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String fileName;
	
	ExtractionCompleteRunnable(NMDownload_AndroidDownloaderActivity activity, String fileName1)
	{
		this.activity=activity; 
		fileName=fileName1;
	}
	
	public void run() 
	{
		activity.onSmallOrMediumExtracted(fileName);
		
		activity.showSmallMissing();
		
		activity.showMediumMissing();
		activity.showLargeMissing();
		activity.setDescriptionText("Extracting Complete");
	    
		// Medium is the fallback when no marker matches. For example, "map_q1.zip" gives Small,
		// "map_q3.zip" gives Large and "map.zip" stays Medium.
		BinaryQuality quality=BinaryQuality.Medium; 
				
		if(fileName.contains("_q1."))
		{ 
			quality=BinaryQuality.Small; 
		}
		else
		if(fileName.contains("_q2."))
		{
			quality=BinaryQuality.Medium; 
		}
		else
		if(fileName.contains("_q3."))
		{ quality=BinaryQuality.Large; }
		
	    try
	    {
	    	Activity currentActivity = NMDownload_AndroidDownloaderActivity.getInstance();
	    	// When no activity instance is current, no quality update is posted, but the flag
	    	// below is still cleared.
	    	if(currentActivity != null)
	    	{
	    		currentActivity.runOnUiThread(
   		 			new ExtractionQualityRunnable(this, quality));
	    	}
	    }
        catch(Exception exception)
        { exception.printStackTrace(); }
		
		NMDownload_AndroidDownloaderActivity.downloadRequested=false;
	}
}
