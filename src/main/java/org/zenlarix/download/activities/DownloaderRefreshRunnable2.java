package org.zenlarix.download.activities;

/**
 * Refreshes status, progress and controls in one pass.
 */
class DownloaderRefreshRunnable2 implements Runnable {
    final NMDownload_AndroidDownloaderActivity activity;

    DownloaderRefreshRunnable2(NMDownload_AndroidDownloaderActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.resetViews();
        this.activity.checkDownloadStates();
        this.activity.enableAllButtons();
    }
}
