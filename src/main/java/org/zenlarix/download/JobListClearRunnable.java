/*
 * Clears the job list held by the given DownloadConfig when run.
 */
package org.zenlarix.download;

class JobListClearRunnable implements Runnable {
    final DownloadConfig manager;

    JobListClearRunnable(DownloadConfig manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.clearJobList();
    }
}
