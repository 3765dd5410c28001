/*
 * Logs that preloading of the full genus list is done. Run does nothing else, and any exception
 * from logging is swallowed.
 */
package org.zenlarix.nm_sightings.activities;

class PreloadDoneRunnable implements Runnable {
    final NMSightings_GenusListActivity activity;

    PreloadDoneRunnable(NMSightings_GenusListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            NMSightings_GenusListActivity._logger.info("Done preloading all list");
        } catch (Exception e) {
        }
    }
}
