/*
 * Opens the submission list filtered to the profile's member via the nmia_only_from_member_id
 * extra. It is installed only when the submission count is above zero and the profile isn't the
 * logged-in user's own.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.SubmissionListRefreshActivity;

class ProfileSubmissionsClickListener implements View.OnClickListener
{
	final ProfileUpdateRunnable parent;

	ProfileSubmissionsClickListener(ProfileUpdateRunnable runnable)
	{
		this.parent = runnable;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(parent.activity, SubmissionListRefreshActivity.class);
		intent.putExtra("nmia_only_from_member_id", parent.activity.memberId);
		parent.activity.startActivity(intent);
	}
}
