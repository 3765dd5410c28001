/*
 * Runnable that deletes, through the activity's deleteWithContent, the folder made of directory,
 * the settings download folder and quality.GetInt(); e.g. /sdcard, dl and 2 give /sdcard/dl/2.
 */
package org.zenlarix.download.activities;

import java.io.File;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class OpenDownloadedFileTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;
	final String directory;
	final BinaryQuality quality;

	OpenDownloadedFileTask(NMDownload_AndroidDownloaderActivity activit, String dirPath, BinaryQuality binQuality) {
		activity = activit;
		directory = dirPath;
		quality = binQuality;
	}

	@Override
	public void run() {
		activity.deleteWithContent(new File(directory + "/" + SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/" + quality.GetInt()));
	}

}
