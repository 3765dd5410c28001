/*
 * Replaces the display screen with the map screen for the given sighting. It builds a map intent
 * with origin "display" and adds the own-sighting id and flag only when mySighting is set. It then
 * writes the sighting into the intent and opens the map.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.communication.models.Sighting;

class DisplayMapClickListener implements View.OnClickListener {
    final NMSightings_DisplayActivity activity;
    final Sighting sighting;

    DisplayMapClickListener(NMSightings_DisplayActivity activity, Sighting sighting) {
        this.activity = activity;
        this.sighting = sighting;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, NMSightings_MapViewActivity.class);
        intent.putExtra("nmsightings_map_came_from", "display");
        if (this.activity.mySighting != null) {
            intent.putExtra("nmsightings_map_sighting_id", this.activity.mySighting.GetId());
            intent.putExtra("nmsightings_map_mysighting", true);
        }
        this.sighting.writeToIntent(intent);
        // finish() comes before startActivity, so pressing back from the map does not return to
        // this display screen.
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
