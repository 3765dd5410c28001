/*
 * Writes the start-app button's enabled flag into result[0], which
 * DownloadScreen.isStartAppButtonEnabled then returns.
 */
package org.zenlarix.download.helper;

class ReadStartAppEnabledTask implements Runnable {
    final DownloadScreen screen;
    final boolean[] result;

    ReadStartAppEnabledTask(DownloadScreen screen, boolean[] result) {
        this.screen = screen;
        this.result = result;
    }

    public void run() {
        result[0] = screen.startAppButton.isEnabled();
    }
}
