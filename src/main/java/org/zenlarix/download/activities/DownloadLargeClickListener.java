/*
 * Click handler that starts the large-quality download: it asks the activity for the large file
 * name and download URL and passes both to startDownload.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class DownloadLargeClickListener implements View.OnClickListener {

	final NMDownload_AndroidDownloaderActivity activity;

	DownloadLargeClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		String largeDownloaded = activity.getFileName(BinaryQuality.Large);

		// The destination is the settings store's target folder, a slash and the file name; e.g.
		// folder /sdcard/app and name x.zip give /sdcard/app/x.zip.
		String destinationFile = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/" + largeDownloaded;
		activity.startDownload(activity.getDownloadUrl(BinaryQuality.Large), destinationFile);
	}

}
