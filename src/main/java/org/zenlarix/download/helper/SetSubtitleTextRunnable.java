/*
 * Queued by DownloadViewHelper.setSubtitleText; on the UI thread it writes the given string into
 * the subtitle text view.
 */
package org.zenlarix.download.helper;

class SetSubtitleTextRunnable implements Runnable {
    final DownloadViewHelper view;
    final String connectionSpeed;

    SetSubtitleTextRunnable(DownloadViewHelper view, String connectionSpeed) {
        this.view = view;
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public void run() {
        view.subtitleText.setText(connectionSpeed);
    }
}
