/*
 * Click handler that shows the loading dialog, then replaces the create activity with the genus
 * list, carrying the origin, the sighting id and the sighting built so far in the intent.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class GenusListClickListener implements View.OnClickListener {

    final NMSightings_CreateActivity activity;
    GenusListClickListener(NMSightings_CreateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.ShowLoadingDialog();
        Intent genListAct = new Intent(activity, NMSightings_GenusListActivity.class);
        // Extras are added only when set, so the genus list finds them absent rather than null.
        if (activity.cameFrom != null)
            genListAct.putExtra("nmsightings_species_camefrom", activity.cameFrom);
        if (activity.mySightingId != null)
            genListAct.putExtra("nmsightings_mysighting_id", activity.mySightingId);

        activity.buildSighting().writeToIntent(genListAct);

        // Finishing first keeps the create activity off the back stack beneath the genus list.
        activity.finish();
        activity.startActivity(genListAct);
    }
}
