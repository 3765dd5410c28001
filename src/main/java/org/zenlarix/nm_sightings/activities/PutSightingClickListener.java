/*
 * Click handler that moves from sighting creation to the map screen: it writes the sighting built
 * from the form into an intent, flags it as the user's own sighting with location picking enabled,
 * and replaces the current activity.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class PutSightingClickListener implements View.OnClickListener {
    final NMSightings_CreateActivity activity;

    PutSightingClickListener(NMSightings_CreateActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        Intent putSightingOnMapIntent = new Intent(activity, NMSightings_MapViewActivity.class);
        // Tags the map screen's origin as the create screen.
        putSightingOnMapIntent.putExtra("nmsightings_map_came_from", "create");
        activity.buildSighting().writeToIntent(putSightingOnMapIntent);

        NMSightings_CreateActivity._logger.trace("PutSighting to Intent: " + activity.buildSighting());
        putSightingOnMapIntent.putExtra("nmsightings_map_mysighting", true);
        putSightingOnMapIntent.putExtra("nmsightings_map_enable_picking_location", true);

        //dont keep activity in back stack
        activity.finish();
        activity.startActivity(putSightingOnMapIntent);
    }
}
