/*
 * Runnable that enables only the medium app-start button and leaves the other buttons as they are;
 * run on the UI thread.
 */
package org.zenlarix.download.activities;

class EnableExtMedTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	EnableExtMedTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}
	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.mediumAppStartButton.setEnabled(true);
	}

}
