/*
 * Switches the helper's progress bar between an endless animation and the 0 to 100 determinate
 * scale that InitViewsRunnable sets.
 */
package org.zenlarix.download.helper;

class SetIndeterminateRunnable implements Runnable {
    final DownloadViewHelper helper;
    final boolean indeterminate;

    SetIndeterminateRunnable(DownloadViewHelper helper, boolean indeterminate) {
        this.helper = helper;
        this.indeterminate = indeterminate;
    }

    public void run() {
        helper.progressBar.setIndeterminate(indeterminate);
    }
}
