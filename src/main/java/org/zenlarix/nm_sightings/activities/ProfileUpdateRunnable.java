/*
 * Fills the profile screen from a MemberInfosResponse and makes the wrapper visible once every
 * field is set. Each count that can be null is written only when present. The submissions,
 * sightings and likes counts also decide whether their row gets a click listener opening the
 * matching list; rows that can't be clicked lose their compound drawables. The contest block and
 * the likes row are hidden when their data is absent. The member photo loads only when the URL is
 * non-empty.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.ColorResources;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.communication.models.MemberInfosResponse;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class ProfileUpdateRunnable implements Runnable
{
	final NMSightings_ProfileActivity activity;
	final MemberInfosResponse profile;

	ProfileUpdateRunnable(NMSightings_ProfileActivity profileActivity, MemberInfosResponse profile)
	{
		this.activity = profileActivity;
		this.profile = profile;
	}

	@Override
	public void run()
	{
		activity._logger.info("DoAfterProfileGet!");
		// The own profile shows the nick line and the logged-in user's full name. Other members'
		// profiles hide and clear it and put the user name in usernameTxt.
		if (!activity.isOtherMembersProfile)
		{
			activity.userNickTxt.setVisibility(View.VISIBLE);
			activity.userNickTxt.setText(profile.getUser());
			// The full name is written only when someone is logged in; otherwise usernameTxt keeps
			// its previous text.
			if (LoginManager.getInstance().isLoggedIn(activity))
				activity.usernameTxt.setText(LoginManager.getInstance().loadData(activity).getFirstname() + " "
						+ LoginManager.getInstance().loadData(activity).getLastname());
		} else
		{
			activity.userNickTxt.setVisibility(View.GONE);
			activity.userNickTxt.setText("");
			activity.usernameTxt.setText(profile.getUser());
		}
		activity.nmPointsTxt.setText("" + profile.getActivityPoints());
		activity.nmRankTxt.setText("" + profile.getActivityRank());
		// The rank row is clickable for every profile, whatever the counts.
		activity.nmRankWrapper.setOnClickListener(new ProfileRankClickListener(this));

		boolean clickable;
		if (profile.getTotalPoints() != null) activity.pointsTxt.setText("" + profile.getTotalPoints());
		if (profile.getSubmissionCount() != null)
		{
			activity.requestsTxt.setText("" + profile.getSubmissionCount());
			// Enable Click on amount
			clickable = profile.getSubmissionCount() > 0;
			// A member's own rows are not clickable. Example: with 3 submissions, the logged-in id
			// 42 and memberId 42, clickable ends false, so no listener is set and the icon is
			// removed.
			if (clickable && LoginManager.getInstance().isLoggedIn(activity))
				if (LoginManager.getInstance().loadData(activity).GetId() == activity.memberId) clickable = false;
			if (clickable)
			{
				activity.findViewById(ViewIds.nmsightings_profile_requests_wrapper).setOnClickListener(
						new ProfileSubmissionsClickListener(this));
			}
		} else clickable = false;
		// Stripping the drawables also covers a null count and a count of zero.
		if (!clickable) activity.requestsTxt.setCompoundDrawables(null, null, null, null);

		if (profile.getTotalVotes() != null) activity.totalVotesTxt.setText("" + profile.getTotalVotes());
		if (profile.getCorrectVotes() != null) activity.correctVotesTxt.setText("" + profile.getCorrectVotes());
		if (profile.getWrongVotes() != null) activity.wrongVotesTxt.setText("" + profile.getWrongVotes());
		if (profile.getAcceptedVotes() != null) activity.acceptedTxt.setText("" + profile.getAcceptedVotes());
		if (profile.getSightingCount() != null)
		{
			activity.sightingsCountTxt.setText("" + profile.getSightingCount());
			// Enable Click on amount
			clickable = profile.getSightingCount() > 0;
			if (clickable && LoginManager.getInstance().isLoggedIn(activity))
				if (LoginManager.getInstance().loadData(activity).GetId() == activity.memberId) clickable = false;
			if (clickable)
			{
				activity.findViewById(ViewIds.nmsightings_profile_sightingscount_wrapper).setOnClickListener(
						new ProfileSightingsClickListener(this));
			}
		} else clickable = false;
		if (!clickable) activity.sightingsCountTxt.setCompoundDrawables(null, null, null, null);

		// Likes have no own-profile check: any positive count makes the row clickable, even on the
		// user's own profile.
		if (profile.getLikes() != null)
		{
			activity.sightingLikeTxt.setText("" + profile.getLikes());
			// Enable Click on amount
			clickable = profile.getLikes() > 0;
			if (clickable)
			{
				activity.findViewById(ViewIds.nmsightings_profile_sightingslikes_wrapper).setOnClickListener(
						new ProfileLikedClickListener(this));
			}
			activity.findViewById(ViewIds.nmsightings_profile_sightingslikes_wrapper).setVisibility(View.VISIBLE);
		} else
		{
			// A null likes value hides the whole row rather than leaving it blank.
			activity.findViewById(ViewIds.nmsightings_profile_sightingslikes_wrapper).setVisibility(View.GONE);
			clickable = false;
		}

		if (!clickable) activity.sightingLikeTxt.setCompoundDrawables(null, null, null, null);

		if (profile.getContestRank() != null) activity.rankTxt.setText("" + profile.getContestRank());
		// Only these four values decide the contest block's visibility; total, accepted and
		// correct votes fill their fields but cannot keep the block visible alone, since
		// totalVotes and acceptedVotes are not checked here.
		if (profile.getContestRank() == null && profile.getTotalPoints() == null && profile.getCorrectVotes() == null
				&& profile.getWrongVotes() == null)
		{
			activity.findViewById(ViewIds.nmsightings_profile_contest_wrapper).setVisibility(View.GONE);
		} else activity.findViewById(ViewIds.nmsightings_profile_contest_wrapper).setVisibility(View.VISIBLE);

		CircleUrlImageView circleImage = (CircleUrlImageView) activity.findViewById(ViewIds.nmsightings_profile_image);
		// The border is styled for every profile, even when no photo URL is given.
		circleImage.setBorderWidth(5);
		circleImage.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_light));
		// A null or empty URL skips loading. A malformed URL is printed, and the image stays as it
		// was.
		if (profile.getMemberPhotoUrl() != null && !profile.getMemberPhotoUrl().equals(""))
		{
			try
			{
				circleImage.loadUrl(new URL(profile.getMemberPhotoUrl()), false);
			} catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
		}
		// Shown last, so the profile appears only after every field above is filled.
		activity.findViewById(ViewIds.nmsightings_profile_wrapper).setVisibility(View.VISIBLE);
	}
}
