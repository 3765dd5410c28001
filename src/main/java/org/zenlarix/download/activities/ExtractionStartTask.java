/*
 * Starts extraction for the quality held by the QualityCheckTask that posts this to the UI thread.
 */
package org.zenlarix.download.activities;

class ExtractionStartTask implements Runnable {

    final QualityCheckTask parent;

    ExtractionStartTask(QualityCheckTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.startExtraction(parent.quality);
    }
}
