/*
 * Runnable that redraws the download activity: it resets the views, re-checks download states,
 * then enables the buttons again.
 */
package org.zenlarix.download.activities;

class ActivityRefresher implements Runnable {
    final NMDownload_AndroidDownloaderActivity activity;

    ActivityRefresher(NMDownload_AndroidDownloaderActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.resetViews();
        this.activity.checkDownloadStates();
        this.activity.enableAllButtons();
    }
}
