/*
 * Copies the retry button's enabled flag into slot 0 of the caller's array, because run() cannot
 * return a value.
 */
package org.zenlarix.download.helper;

class ReadStartEnabledRunnable implements Runnable {
    final DownloadViewHelper helper;
    final boolean[] enabledResult;

    ReadStartEnabledRunnable(DownloadViewHelper helper, boolean[] enabledResult) {
        this.helper = helper;
        this.enabledResult = enabledResult;
    }

    public void run() {
        enabledResult[0] = helper.retryButton.isEnabled();
    }
}
