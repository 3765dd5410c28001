/*
 * Refreshes the downloader screen in a fixed order: reset the views, recheck download states, then
 * re-enable the buttons.
 */
package org.zenlarix.download.activities;

class DownloaderRefreshRunnable implements Runnable {
    final NMDownload_AndroidDownloaderActivity activity;

    DownloaderRefreshRunnable(NMDownload_AndroidDownloaderActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        this.activity.resetViews();
        this.activity.checkDownloadStates();
        this.activity.enableAllButtons();
    }
}
