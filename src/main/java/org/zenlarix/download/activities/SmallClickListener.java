/*
 * Click handler that passes the small quality to the activity's beginDownload, which does the
 * rest.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.nm_settings.enums.BinaryQuality;

class SmallClickListener implements View.OnClickListener {

	final NMDownload_AndroidDownloaderActivity activity;

	SmallClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		activity.beginDownload(BinaryQuality.Small);
	}

}
