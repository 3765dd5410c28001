/*
 * Runnable that resets the large extract button's label to "EXT Large" and disables the large
 * app-start button, undoing what EnableExtLargeTask enables.
 */
package org.zenlarix.download.activities;

class ExtLargeLabelTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	ExtLargeLabelTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.largeExtractButton.setText("EXT Large");
		NMDownload_AndroidDownloaderActivity.largeAppStartButton.setEnabled(false);
	}

}
