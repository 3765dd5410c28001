package org.zenlarix.download;

/**
 * Drops the cached job list so the next request builds it again.
 */
class JobListResetRunnable implements Runnable {
    final DownloadConfig manager;

    JobListResetRunnable(DownloadConfig manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.clearJobList();
    }
}
