/*
 * Click handler that passes the medium quality to the activity's beginDownload, which does the
 * rest.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class MediumClickListener implements View.OnClickListener {

	final NMDownload_AndroidDownloaderActivity activity;

	MediumClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}
	@Override
	public void onClick(View v) {

		activity.beginDownload(BinaryQuality.Medium);
		
	}

}
