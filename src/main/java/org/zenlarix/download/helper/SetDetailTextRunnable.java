/*
 * Queued by DownloadViewHelper.setDetailText; on the UI thread it writes the given string into the
 * detail text view.
 */
package org.zenlarix.download.helper;

class SetDetailTextRunnable implements Runnable {
    final DownloadViewHelper view;
    final String connectionSpeed;

    SetDetailTextRunnable(DownloadViewHelper view, String connectionSpeed) {
        this.view = view;
        this.connectionSpeed = connectionSpeed;
    }

    @Override
    public void run() {
        view.detailText.setText(connectionSpeed);
    }
}
