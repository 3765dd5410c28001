/*
 * Opens the sighting's photo in the fullscreen viewer when the detail image is tapped, passing the
 * sighting id and detail as the came-from marker.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final SightingDisplayer owner;

    PhotoClickListener(SightingDisplayer aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(View v) {
        // Open the photo fullscreen
        Intent filterIntent = new Intent(owner.activity, NMSightings_PhotoViewFullscreenActivity.class);

        // The id comes from the displayer's own sighting, which run also copies into the activity.
        filterIntent.putExtra("nmsightings_photoview_fullscreen_objid", owner.sighting.GetId());
        filterIntent.putExtra("nmsightings_photofullscreen_camefrom", "detail");
        owner.activity.startActivity(filterIntent);
    }
}
