/*
 * Shows text in the status view. DownloadScreen.setStatus posts it to the UI thread.
 */
package org.zenlarix.download.helper;

class SetStatusTask implements Runnable {
    final DownloadScreen screen;
    final String text;

    SetStatusTask(DownloadScreen screen, String text) {
        this.screen = screen;
        this.text = text;
    }

    public void run() {
        screen.statusView.setText(text);
    }
}
