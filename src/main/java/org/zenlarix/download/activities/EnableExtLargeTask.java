/*
 * Runnable that enables only the large app-start button and leaves the other buttons as they are;
 * run it on the UI thread.
 */
package org.zenlarix.download.activities;

class EnableExtLargeTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	EnableExtLargeTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}
	
	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.largeAppStartButton.setEnabled(true);
	}

}
