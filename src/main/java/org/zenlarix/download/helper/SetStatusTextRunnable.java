/*
 * Queued by DownloadViewHelper.setStatusText; on the UI thread it writes the message into the
 * status text view.
 */
package org.zenlarix.download.helper;

class SetStatusTextRunnable implements Runnable {
    final DownloadViewHelper view;
    final String statusMsg;

    SetStatusTextRunnable(DownloadViewHelper view, String statusMsg) {
        this.view = view;
        this.statusMsg = statusMsg;
    }

    @Override
    public void run() {
        view.statusText.setText(statusMsg);
    }
}
