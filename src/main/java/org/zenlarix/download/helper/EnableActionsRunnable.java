package org.zenlarix.download.helper;

/**
 * Enables or disables the start-download and alternative-download buttons while a download or
 * extraction runs.
 */
class EnableActionsRunnable implements Runnable {
    final DownloadViewHelper view;
    final Boolean enabled;

    EnableActionsRunnable(DownloadViewHelper view, Boolean enabled) {
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // This touches views, so it must run on the UI thread. The Boolean is unboxed and must not
        // be null.
        view.startButton.setEnabled(enabled.booleanValue());
        view.cancelButton.setEnabled(enabled.booleanValue());
    }
}
