/*
 * Deferred task that calls SortModeDialog.resizeListToContent after being posted to the list view.
 */
package org.zenlarix.nm_quiz;

class MeasureListRunnable implements java.lang.Runnable {

    final SortModeDialog dialog;

    MeasureListRunnable(SortModeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.resizeListToContent();
    }
}
