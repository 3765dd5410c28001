/*
 * Queued by DownloadViewHelper.setProgress: turns the progress bar determinate and sets its value.
 */
package org.zenlarix.download.helper;

class SetProgressRunnable implements Runnable {
    final DownloadViewHelper view;
    final long connectionSpeed;

    SetProgressRunnable(DownloadViewHelper view, long connectionSpeed) {
        this.view = view;
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public void run() {
        view.progressBar.setIndeterminate(false);

        // Only values below 100 are applied, so 42 sets 42 while 150 leaves the previous value.
        if (connectionSpeed < 100) {
            view.progressBar.setProgress((int) connectionSpeed);
        }
    }
}
