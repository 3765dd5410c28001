/*
 * Fills the profile screen from a loaded UserProfile, with one layout for the user's own profile
 * and another for other members. It writes each counter that is non-null and attaches click
 * listeners only to rows that have entries to open. Rows that get no listener lose their compound
 * drawables, and the contest section is hidden when its main figures are all missing. The outer
 * profile wrapper is made visible only at the end, after every view is filled.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import java.net.MalformedURLException;
import java.net.URL;

import org.zenlarix.ColorResources;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;

class ProfileUpdateRunnable implements Runnable {
    final ProfileActivity activity;
    final UserProfile profile;

    ProfileUpdateRunnable(ProfileActivity activity, UserProfile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void run() {
        NMIA_BaseLeftMenuActionbarActivity._logger.debug("DoAfterProfileGet!");

        // On one's own profile the nickname view shows the username and the name line shows first
        // and last name from stored login data; for another member the username goes into the name
        // line and the nickname view is hidden.
        if (!activity.notOwnProfile) {
            activity.nicknameView.setVisibility(View.VISIBLE);
            activity.nicknameView.setText(profile.getUsername());
            if(LoginManager.getInstance().isLoggedIn(activity)) {
                // Filled only when logged in; otherwise the name view keeps whatever text it had.
                activity.usernameView.setText(LoginManager.getInstance().loadData(activity).getFirstname() + " " + LoginManager.getInstance().loadData(activity).getLastname());
            }
        } else {
            activity.nicknameView.setText("");
            activity.nicknameView.setVisibility(View.GONE);
            activity.usernameView.setText(profile.getUsername());
        }
        // Concatenating with "" passes a string, so a number is not taken by setText as a string
        // resource id.
        activity.nmPointsView.setText(profile.getActivityPoints() + "");
        activity.nmRankView.setText(profile.getActivityRank() + "");
        activity.nmRankWrapper.setOnClickListener(new RankClickListener(this));
        if (profile.getTotalPoints() != null)
            activity.pointsView.setText(profile.getTotalPoints() + "");

        boolean hasDrawableLeft = false;
        if (profile.getSubmissionCount() != null) {
            activity.requestsView.setText(profile.getSubmissionCount() + "");
            // The list opens only when nobody is logged in or the logged-in id differs from the
            // shown member; logged in as member 42 and viewing member 42, no listener is set and
            // the drawables are cleared below.
            if (profile.getSubmissionCount() > 0 && (!LoginManager.getInstance().isLoggedIn(activity) || (LoginManager.getInstance().isLoggedIn(activity) && LoginManager.getInstance().loadData(activity).GetId() != activity.memberId))) {
                activity.findViewById(ViewIds.nmia_profile_requests_wrapper).setOnClickListener(new SightingsListClickListener(this));
                hasDrawableLeft = true;
            }
        }
        // hasDrawableLeft records whether the row got a listener; a row without one has all four
        // compound drawables removed.
        if(!hasDrawableLeft){
            activity.requestsView.setCompoundDrawables(null, null, null, null);
        }
        if (profile.getTotalVotes() != null)
            activity.totalVotesView.setText(profile.getTotalVotes() + "");
        if (profile.getCorrectVotes() != null)
            activity.correctVotesView.setText(profile.getCorrectVotes() + "");
        if (profile.getWrongVotes() != null)
            activity.wrongVotesView.setText(profile.getWrongVotes() + "");
        if (profile.getAcceptedVotes() != null)
            activity.acceptedView.setText(profile.getAcceptedVotes() + "");

        // Reset so the sightings row is judged on its own.
        hasDrawableLeft = false;
        if (profile.getSightingCount() != null) {
            activity.sightingsCountView.setText(profile.getSightingCount() + "");
            if (profile.getSightingCount() > 0 && (!LoginManager.getInstance().isLoggedIn(activity) || (LoginManager.getInstance().isLoggedIn(activity) && LoginManager.getInstance().loadData(activity).GetId() != activity.memberId))) {
                activity.findViewById(ViewIds.nmia_profile_sightingscount_wrapper).setOnClickListener(new OpenSightingsListClickListener(this));
                hasDrawableLeft = true;
            }
        }
        if(!hasDrawableLeft){
            activity.sightingsCountView.setCompoundDrawables(null, null, null, null);
        }
        hasDrawableLeft = false;
        // Unlike the two rows above, the likes row has no login or owner check, and its whole
        // wrapper is hidden when the count is null.
        if (profile.getSightingLikes() != null) {
            activity.sightingLikeView.setText(profile.getSightingLikes() + "");
            if(profile.getSightingLikes() > 0) {
                activity.findViewById(ViewIds.nmia_profile_sightingslikes_wrapper).setOnClickListener(new OpenMemberLikedSightingsClickListener(this));
                hasDrawableLeft = true;
            }
            activity.findViewById(ViewIds.nmia_profile_sightingslikes_wrapper).setVisibility(View.VISIBLE);
        } else {
            activity.findViewById(ViewIds.nmia_profile_sightingslikes_wrapper).setVisibility(View.GONE);
        }
        if(!hasDrawableLeft){
            activity.sightingLikeView.setCompoundDrawables(null, null, null, null);
        }

        if (profile.getContestRank() != null)
            activity.rankView.setText(profile.getContestRank() + "");

        // Total and accepted votes play no part here; the section is hidden only when rank, total
        // points, correct votes and wrong votes are all null.
        if (profile.getContestRank() == null && profile.getTotalPoints() == null && profile.getCorrectVotes() == null && profile.getWrongVotes() == null)
            activity.findViewById(ViewIds.nmia_profile_contest_wrapper).setVisibility(View.GONE);
        else
            activity.findViewById(ViewIds.nmia_profile_contest_wrapper).setVisibility(View.VISIBLE);

        CircleUrlImageView levelImage = (CircleUrlImageView) activity.findViewById(ViewIds.nmia_profile_image);

        // The border is applied even when no photo URL is present.
        levelImage.setBorderWidth(5);
        levelImage.setBorderColor(activity.getResources().getColor(ColorResources.nm_appspecific_light));

        // A null URL leaves the image unloaded, and an unparseable one is only printed as a stack
        // trace.
        if (profile.getMemberPhotoUrl() != null)
            try {
                levelImage.loadUrl(new URL(profile.getMemberPhotoUrl()), false);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

        activity.findViewById(ViewIds.nmia_profile_wrapper).setVisibility(View.VISIBLE);
    }
}
