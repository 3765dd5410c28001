/*
 * Reloads the sighting detail when run by asking SightingsModule for the activity's current
 * sightingId and sighting. It changes nothing else on the screen.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.SightingsModule;

class DetailRefreshRunnable implements Runnable {
    final NMSightings_DetailActivity activity;

    DetailRefreshRunnable(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        SightingsModule.getInstance().requestSightingDetailWithOptions(this.activity, this.activity.sightingId, this.activity.sighting);
    }
}
