/*
 * Runnable for the detail activity that, when run after a successful login, only writes a log
 * line.
 */
package org.zenlarix.nm_sightings.activities;

class DoAfterLoginRunnable implements Runnable {

    final NMSightings_DetailActivity activity;
    DoAfterLoginRunnable(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NMSightings_DetailActivity._logger.info("DoAfterUserLoggedInSuccessful");
    }
}
