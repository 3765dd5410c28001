package org.zenlarix.download;

/**
 * Drops the cached job list so the next request builds it again.
 */
class JobListClearRunnable implements Runnable {
    final DownloadManager2 manager;

    JobListClearRunnable(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.clearJobList();
    }
}
