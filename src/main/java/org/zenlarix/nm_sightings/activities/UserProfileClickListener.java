/*
 * Opens the profile screen of the sighting's author when the member row is tapped.
 * SightingDisplayer attaches this listener only when the member id is positive.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class UserProfileClickListener implements View.OnClickListener {

    final SightingDisplayer owner;

    UserProfileClickListener(SightingDisplayer aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(View v) {
        Intent profIntent = new Intent(owner.activity,
            NMSightings_ProfileActivity.class);
        profIntent.putExtra("nmsightings_member_id", owner.sighting.getMemberId());
        owner.activity.startActivity(profIntent);
    }
}
