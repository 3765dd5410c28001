/*
 * Opens the rank screen for the profile's member, passing activity.memberId as nmrank_memberid.
 * ProfileUpdateRunnable installs it on the rank wrapper for every profile, without a count check.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.image_advisor.activities.RankActivity;

class ProfileRankClickListener implements View.OnClickListener
{
	final ProfileUpdateRunnable parent;

	ProfileRankClickListener(ProfileUpdateRunnable runnable)
	{
		this.parent = runnable;
	}

	@Override
	public void onClick(View v)
	{
		parent.activity._logger.debug("Rank clicked!");
		Intent intent = new Intent(parent.activity, RankActivity.class);
		intent.putExtra("nmrank_memberid", parent.activity.memberId);
		parent.activity.startActivity(intent);
	}
}
