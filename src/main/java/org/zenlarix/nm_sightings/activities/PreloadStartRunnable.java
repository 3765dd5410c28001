/*
 * Writes the start and done log lines for preloading the internal genus list one straight after
 * the other. Nothing is loaded between the two lines, and any exception is swallowed.
 */
package org.zenlarix.nm_sightings.activities;

class PreloadStartRunnable implements Runnable {
    final NMSightings_GenusListActivity activity;

    PreloadStartRunnable(NMSightings_GenusListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            NMSightings_GenusListActivity._logger.info("Start preloading internal list");
            NMSightings_GenusListActivity._logger.info("Done preloading internal list");
        } catch (Exception e) {
        }
    }
}
