package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;

/**
 * Opens the list of sightings posted by the shown member.
 */

class OpenSightingsListClickListener implements View.OnClickListener {
    final ProfileUpdateRunnable holder;

    // Creates a new instance of the button listener.
    OpenSightingsListClickListener(ProfileUpdateRunnable holder) {
        this.holder = holder;
    }

    // onClick event.  Shows the sightings list in NM_Sightings, limited to the member.
    @Override
    public void onClick(View v) {
        // Starts the sightings list from the profile's activity, so the list opens on top of the
        // profile.
        Intent mapsActivity = new Intent(this.holder.activity, NMSightings_StGv_SightingsListActivity.class);
        // The member id of the shown profile limits the list to sightings that member posted.
        mapsActivity.putExtra("nmsightings_only_from_member_id",this.holder.activity.memberId);
        this.holder.activity.startActivity(mapsActivity);
    }

}
