/*
 * Swaps the detail screen for the map screen when the location row is tapped. It passes the
 * sighting id read from the activity and flags the sighting as not the user's own.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class MapOpenClickListener implements View.OnClickListener {

    final SightingDisplayer owner;

    MapOpenClickListener(SightingDisplayer aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(View v) {
        Intent filterIntent = new Intent(owner.activity, NMSightings_MapViewActivity.class);
        filterIntent.putExtra("nmsightings_map_came_from", "detail");
        filterIntent.putExtra("nmsightings_map_mysighting", false);
        filterIntent.putExtra("nmsightings_map_sighting_id", owner.activity.sighting.GetId());
        // The detail activity is finished before the map starts, so it is not left on the back
        // stack.
        owner.activity.finish();
        owner.activity.startActivity(filterIntent);
    }
}
