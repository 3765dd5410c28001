/*
 * Runnable that resets the medium extract button's label to "EXT Med" and disables the medium
 * app-start button, undoing what EnableExtMedTask enables.
 */
package org.zenlarix.download.activities;

class ExtMedLabelTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	ExtMedLabelTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.mediumExtractButton.setText("EXT Med");
		NMDownload_AndroidDownloaderActivity.mediumAppStartButton.setEnabled(false);
	}

}
