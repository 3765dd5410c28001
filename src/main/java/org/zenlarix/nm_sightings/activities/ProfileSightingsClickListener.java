/*
 * Opens the sightings list filtered to the profile's member via the
 * nmsightings_only_from_member_id extra. It is installed only when the sighting count is above
 * zero and the profile isn't the logged-in user's own.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class ProfileSightingsClickListener implements View.OnClickListener
{
	final ProfileUpdateRunnable parent;

	ProfileSightingsClickListener(ProfileUpdateRunnable profileUpdateRunnable)
	{
		this.parent = profileUpdateRunnable;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(parent.activity, NMSightings_StGv_SightingsListActivity.class);
		intent.putExtra("nmsightings_only_from_member_id", parent.activity.memberId);
		parent.activity.startActivity(intent);
	}
}
