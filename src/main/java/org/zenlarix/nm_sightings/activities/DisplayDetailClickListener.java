/*
 * Opens the detail screen for the user's own sighting, mySighting, and passes its id with the
 * force-load flag set to true. A click does nothing while mySighting is null.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class DisplayDetailClickListener implements View.OnClickListener {
    final NMSightings_DisplayActivity activity;

    DisplayDetailClickListener(NMSightings_DisplayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.mySighting != null) {
            Intent intent = new Intent(this.activity, NMSightings_DetailActivity.class);
            intent.putExtra("nmsightings_sighting_id", this.activity.mySighting.GetId());
            intent.putExtra("nmsightings_force_load_from_server", true);
            this.activity.startActivity(intent);
        }
    }
}
