/*
 * Runnable that first resets all views and then writes a progress percentage into the download
 * button whose quality matches the file name.
 */
package org.zenlarix.download.activities;

class ProgressLabelTask implements Runnable {

	final NMDownload_AndroidDownloaderActivity activity;
	final String fileName;
	final int progress;

	ProgressLabelTask(NMDownload_AndroidDownloaderActivity act, String str, int prog) {
		activity = act;
		fileName = str;
		progress = prog;

	}

	@Override
	public void run() {
		activity.resetViews();
		// The quality comes from a substring: a name with v3_q1 updates Small, e.g. progress 42
		// gives "DL Small", a line break and "Runs: 42%"; a name matching none is left with only
		// the reset.
		if (fileName.contains("v3_q1")) {
			NMDownload_AndroidDownloaderActivity.smallDownloadButton.setText("DL Small\nRuns: " + progress + "%");
		} else if (fileName.contains("v3_q2")) {
			NMDownload_AndroidDownloaderActivity.mediumDownloadButton.setText("DL Med\nRuns: " + progress + "%");
		} else if (fileName.contains("v3_q3")) {
			NMDownload_AndroidDownloaderActivity.largeDownloadButton.setText("DL Large\nRuns: " + progress + "%");
		}
	}

}
