/*
 * Zooms the map activity to the sighting's position at level 10. It copies the sighting's latitude
 * and longitude into a new Location whose provider name is "sighting".
 */
package org.zenlarix.nm_sightings.activities;

import android.location.Location;

class SightingLocationRunnable implements Runnable {
    final NMSightings_MapViewActivity activity;

    SightingLocationRunnable(NMSightings_MapViewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Location l = new Location("sighting");
        l.setLongitude(this.activity.sighting.getLocation().getLongitude());
        l.setLatitude(this.activity.sighting.getLocation().getLatitude());
        this.activity.zoomToLocation(l, 10);
    }
}
