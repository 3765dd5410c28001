/*
 * Opens the list of sightings liked by the profile's member, with activity.memberId under the
 * nmsightings_only_member_liked_sightings extra. ProfileUpdateRunnable installs it only when the
 * likes count is above zero.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

class ProfileLikedClickListener implements View.OnClickListener
{
	final ProfileUpdateRunnable parent;

	ProfileLikedClickListener(ProfileUpdateRunnable runnable)
	{
		this.parent = runnable;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(parent.activity, NMSightings_StGv_MemberLiked_SightingsListActivity.class);
		intent.putExtra("nmsightings_only_member_liked_sightings", parent.activity.memberId);
		parent.activity.startActivity(intent);
	}
}
