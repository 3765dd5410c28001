/*
 * Swipe-to-refresh handler for the detail activity that asks the SightingsModule singleton to
 * request the sighting's details again, passing the activity, its sighting id and its current
 * sighting.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.SightingsModule;

class DetailRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

    final NMSightings_DetailActivity activity;
    DetailRefreshListener(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SightingsModule.getInstance().requestSightingDetailWithOptions(activity, activity.sightingId, activity.sighting);
    }
}
