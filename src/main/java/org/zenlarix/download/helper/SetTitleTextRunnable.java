/*
 * Queued by DownloadViewHelper.setTitleText; on the UI thread it writes the given string into the
 * title text view.
 */
package org.zenlarix.download.helper;

class SetTitleTextRunnable implements Runnable {
    final DownloadViewHelper view;
    final String connectionSpeed;

    SetTitleTextRunnable(DownloadViewHelper view, String connectionSpeed) {
        this.view = view;
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public void run() {
        view.titleText.setText(connectionSpeed);
    }
}
