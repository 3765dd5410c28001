/*
 * Shows a dialog reporting a successful extraction and asking whether to start the app in the
 * stored quality. Yes goes to StartAppClickListener, which saves the quality and opens the main
 * activity; No goes to CancelClickListener, which does nothing.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.app.AlertDialog;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class ExtractionQualityRunnable implements Runnable {

	final ExtractionCompleteRunnable parent;
	final BinaryQuality quality;
	
	ExtractionQualityRunnable(ExtractionCompleteRunnable ext, BinaryQuality q) {
		parent = ext;
		quality = q;
	}

	@Override
	public void run() {
		try {
			
			Activity _activity = parent.activity;
			// The current downloader activity is used when getInstance returns non-null; otherwise
			// the dialog uses parent's activity.
			Activity c = NMDownload_AndroidDownloaderActivity.getInstance();
			if(c != null) {
				_activity = c;
			}
			
			AlertDialog.Builder builder3 = new AlertDialog.Builder(_activity);
					
				
				builder3.setTitle("Successfully extracted");
				builder3.setMessage("The extraction was successful. Do you want to start the app now in quality: "+ quality + "?");
				builder3.setPositiveButton(android.R.string.yes, new StartAppClickListener(this, _activity));
				builder3.setNegativeButton(android.R.string.no, new CancelClickListener(this));
				builder3.show();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
