/*
 * Runnable that sets the small download button's label back to "DL Small", replacing any progress
 * text; run it on the UI thread.
 */
package org.zenlarix.download.activities;

class DlSmallLabelTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;

	DlSmallLabelTask(NMDownload_AndroidDownloaderActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		NMDownload_AndroidDownloaderActivity.smallDownloadButton.setText("DL Small");
	}

}
