/*
 * Asks SightingsModule again for the detail of the activity's current sighting when run. Its body
 * is the same as DetailRefreshRunnable's.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.SightingsModule;

class DetailReloadRunnable implements Runnable {
    final NMSightings_DetailActivity activity;

    DetailReloadRunnable(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        SightingsModule.getInstance().requestSightingDetailWithOptions(this.activity, this.activity.sightingId, this.activity.sighting);
    }
}
