/*
 * Runnable that enables only the small app-start button and leaves the other buttons as they are;
 * run it on the UI thread.
 */
package org.zenlarix.download.activities;

class EnableExtSmallTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	EnableExtSmallTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.smallAppStartButton.setEnabled(true);
	}

}
