/*
 * Click handler that opens the sightings list activity for sightings the shown member liked,
 * passing the member id from the holder's activity as an intent extra.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_MemberLiked_SightingsListActivity;

class OpenMemberLikedSightingsClickListener implements View.OnClickListener {
    final ProfileUpdateRunnable holder;

    // Creates a new instance of the button listener.
    OpenMemberLikedSightingsClickListener(ProfileUpdateRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final Intent mapsActivity = new Intent(this.holder.activity, NMSightings_StGv_MemberLiked_SightingsListActivity.class);
        // The extra name must match the key the target activity reads.
        mapsActivity.putExtra("nmsightings_only_member_liked_sightings", this.holder.activity.memberId);
        this.holder.activity.startActivity(mapsActivity);
    }
}
