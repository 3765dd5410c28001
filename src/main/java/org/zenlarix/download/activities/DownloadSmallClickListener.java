/*
 * Click handler that starts the small-quality download: it asks the activity for the small file
 * name and download URL and passes both to startDownload.
 */
package org.zenlarix.download.activities;

import android.view.View;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class DownloadSmallClickListener implements View.OnClickListener {

	final NMDownload_AndroidDownloaderActivity activity;

	DownloadSmallClickListener(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {

		String smallDownloaded = activity.getFileName(BinaryQuality.Small);

		// The destination is the settings store's target folder, a slash and the file name; e.g.
		// folder /sdcard/app and name z.zip give /sdcard/app/z.zip.
		String destinationFile = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder() + "/" + smallDownloaded;
		activity.startDownload(activity.getDownloadUrl(BinaryQuality.Small), destinationFile);
	}

}
