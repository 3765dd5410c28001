/*
 * Timer task for the older packs screen that starts a new DownloadProgressTask thread on each
 * tick, so that work does not occupy the timer's own thread.
 */
package org.zenlarix.download.activities;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final NMDownload_MultiplePacksActivity_Old activity;

    RefreshTimerTask(NMDownload_MultiplePacksActivity_Old activity) {
        this.activity = activity;
    }

    public void run() {
        new Thread(new DownloadProgressTask(this)).start();
    }
}
