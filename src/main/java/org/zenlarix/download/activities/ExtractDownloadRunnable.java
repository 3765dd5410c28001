/*
 * Turns a finished download into extracted content: the file name picks the quality tier, a local
 * file URI becomes a plain path, and a ZipExtractor writes that single archive to the settings'
 * target folder. Success posts ExtractionCompleteRunnable to the UI thread; failure clears the
 * shared downloadRequested flag and calls the tier's failure method.
 */
package org.zenlarix.download.activities;

import android.net.Uri;

import java.util.ArrayList;

import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * Extracts one downloaded tier archive into the config directory on the calling thread, then
 * shows the completion or the tier's failure label. The tier comes from the "_q1." / "_q2." /
 * "_q3." tag in the name (Medium when there is none).
 */
class ExtractDownloadRunnable implements Runnable
{
	final NMDownload_AndroidDownloaderActivity activity;
	final String fileName;
	
	ExtractDownloadRunnable(NMDownload_AndroidDownloaderActivity activity, String fileName)
	{
		this.activity=activity;
		this.fileName=fileName;
	}
	
	public void run() 
	{
		// Example: "pack_q1.zip" gives Small, "pack_q3.zip" Large, and "pack_q2.zip" or a name
		// without a tag stays Medium.
		BinaryQuality quality=BinaryQuality.Medium;
		if (fileName.contains("_q1.")) {
			quality=BinaryQuality.Small;
		} else if (fileName.contains("_q3.")) {
			quality=BinaryQuality.Large;
		}
		// The download complete broadcast hands over a local file URI.
		String archivePath = fileName.startsWith("file:") ? Uri.parse(fileName).getPath() : fileName;
		ArrayList<String> archives = new ArrayList<String>();
		archives.add(archivePath);
		// The static flag is raised before extraction and stays raised after a success; only a
		// failure lowers it.
		NMDownload_AndroidDownloaderActivity.downloadRequested=true;
		activity.onExtractStarted(fileName);
		ZipExtractor extractor = new ZipExtractor(archives, SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), activity, quality, null, null);
		// A null result counts as failure, since Boolean.TRUE.equals is false for null.
		Boolean success = extractor.extract();
		if (Boolean.TRUE.equals(success)) {
			activity.runOnUiThread(new ExtractionCompleteRunnable(activity, fileName));
			return;
		}
		NMDownload_AndroidDownloaderActivity.downloadRequested=false;
		switch (quality) {
		case Small:
			activity.showSmallFailed();
			break;
		case Medium:
			activity.showMediumFailed();
			break;
		case Large:
			activity.showLargeFailed();
			break;
		}
	}
}
