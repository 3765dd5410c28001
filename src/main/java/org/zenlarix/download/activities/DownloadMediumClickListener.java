/*
 * Click handler that starts the medium-quality download: it asks the activity for the medium file
 * name and download URL and passes both to startDownload.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class DownloadMediumClickListener implements View.OnClickListener {
	final NMDownload_AndroidDownloaderActivity activity;

	DownloadMediumClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		String smallDownloaded = activity.getFileName(BinaryQuality.Medium);

		// Here smallDownloaded holds the medium file name; the path is target folder, a slash and
		// that name, e.g. /sdcard/app and y.zip give /sdcard/app/y.zip.
		String destinationFile = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/" + smallDownloaded;
		activity.startDownload(activity.getDownloadUrl(BinaryQuality.Medium), destinationFile);
	}

}
