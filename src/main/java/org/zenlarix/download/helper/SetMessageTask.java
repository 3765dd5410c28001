/*
 * Shows text in the screen's message view. DownloadScreen.setMessage posts it to the UI thread.
 */
package org.zenlarix.download.helper;

class SetMessageTask implements Runnable {
    final DownloadScreen screen;
    final String text;

    SetMessageTask(DownloadScreen screen, String text) {
        this.screen = screen;
        this.text = text;
    }

    public void run() {
        screen.messageView.setText(text);
    }
}
