/*
 * Runnable that disables all nine static action buttons of NMDownload_AndroidDownloaderActivity:
 * download, extract and app-start, each for small, medium and large quality. Because it changes
 * views, it must run on the UI thread, for example through runOnUiThread or a Handler.
 */
package org.zenlarix.download.activities;

class ButtonDisablerTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	ButtonDisablerTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.largeDownloadButton.setEnabled(false);

		NMDownload_AndroidDownloaderActivity.smallExtractButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.mediumExtractButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.largeExtractButton.setEnabled(false);

		NMDownload_AndroidDownloaderActivity.smallAppStartButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.mediumAppStartButton.setEnabled(false);
		NMDownload_AndroidDownloaderActivity.largeAppStartButton.setEnabled(false);
	}

}
