/*
 * Marks small-pack extraction as done by relabelling the static smallDownloadButton to two lines
 * and calling showSmallExtracting; it touches views, so it must run on the UI thread.
 */
package org.zenlarix.download.activities;

class ExtractCompletedRunnable implements Runnable {

    final NMDownload_AndroidDownloaderActivity activity;

    ExtractCompletedRunnable(NMDownload_AndroidDownloaderActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {

        NMDownload_AndroidDownloaderActivity.smallDownloadButton.setText("EXT Small" + "\nCompleted");
        activity.showSmallExtracting();
    }
}
