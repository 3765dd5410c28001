/*
 * Runnable that passes path to the activity's onExtractStarted, re-enables the buttons of all
 * three qualities, and then clears the static downloadRequested flag.
 */
package org.zenlarix.download.activities;

class PostDownloadTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;
	final String path;

	PostDownloadTask(NMDownload_AndroidDownloaderActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		activity.onExtractStarted(path);
		activity.enableSmallButtons();
		activity.enableMediumButtons();
		activity.enableLargeButtons();
		NMDownload_AndroidDownloaderActivity.downloadRequested = false;
	}

}
