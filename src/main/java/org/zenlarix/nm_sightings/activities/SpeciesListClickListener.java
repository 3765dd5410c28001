/*
 * Click handler that replaces the create activity with the species list, putting the origin, the
 * sighting id when set, and the sighting built so far into the intent. Unlike
 * GenusListClickListener, it shows no loading dialog.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class SpeciesListClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    SpeciesListClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent speciesList = new Intent(activity, NMSightings_SpeciesListActivity.class);
        if (activity.cameFrom != null)
            speciesList.putExtra("nmsightings_species_camefrom", activity.cameFrom);
        if (activity.mySightingId != null)
            speciesList.putExtra("nmsightings_mysighting_id", activity.mySightingId);

        activity.buildSighting().writeToIntent(speciesList);

        activity.finish();
        activity.startActivity(speciesList);
    }
}
