/*
 * Turns off indeterminate mode and shows progress on the bar whose maximum BindViewsTask set to
 * 100.
 */
package org.zenlarix.download.helper;

class SetProgressTask implements Runnable {
    final DownloadScreen screen;
    final long progress;

    SetProgressTask(DownloadScreen screen, long progress) {
        this.screen = screen;
        this.progress = progress;
    }

    public void run() {
        screen.progressBar.setIndeterminate(false);
        // The cast keeps the low 32 bits of the long; a progress of 42 shows as 42 of 100.
        screen.progressBar.setProgress((int) progress);
    }
}
