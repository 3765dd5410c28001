/*
 * Runnable that resets the small extract button's label to "EXT Small" and disables the small
 * app-start button, undoing what EnableExtSmallTask enables.
 */
package org.zenlarix.download.activities;

class ExtSmallLabelTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	ExtSmallLabelTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.smallExtractButton.setText("EXT Small");
		NMDownload_AndroidDownloaderActivity.smallAppStartButton.setEnabled(false);
	}

}
