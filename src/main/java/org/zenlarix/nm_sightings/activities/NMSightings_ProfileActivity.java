/*
 * Shows a member's profile statistics. onCreate reads the member id from the extras, binds the
 * text views and works out whether the profile belongs to the logged-in user. It then hides the
 * profile content and sends a MemberProfileRequest through the base communication activity. The
 * response arrives in onMemberInfosResult and is applied on the UI thread by
 * ProfileUpdateRunnable. onResume and configuration changes re-weight the content area for the
 * current orientation.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_sightings.communication.models.MemberInfosResponse;
import org.zenlarix.nm_sightings.communication.request.MemberProfileRequest;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMSightings_ProfileActivity extends NMSightings_BaseCommunicationActivity {
	
	/**
	 * Id of the member whose profile is requested, taken from the nmsightings_member_id extra.
	 */
	Integer memberId;
	TextView usernameTxt;
	TextView pointsTxt;
	TextView requestsTxt;
	TextView totalVotesTxt;
	TextView wrongVotesTxt;
	TextView correctVotesTxt;
	TextView acceptedTxt;
	TextView sightingsCountTxt;
	TextView rankTxt;
	TextView nmRankTxt;
	LinearLayout nmRankWrapper;
	TextView nmPointsTxt;
	TextView userNickTxt;
	TextView sightingLikeTxt;
	
	/**
	 * Set to false only when a user is logged in and their id equals memberId. A logged-out viewer
	 * always counts as seeing another member's profile.
	 */
	boolean isOtherMembersProfile = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(LayoutIds.nmsightings_profile);
		
		// Without extras, the activity stays open on the bare layout, binds no views and sends no
		// request.
		if (this.getIntent().getExtras() == null) {
			_logger.info("Started NMSightings_ProfileActivity without MemberId!");
		} else {
			this.memberId = this.getIntent().getExtras().getInt("nmsightings_member_id");
			
			if (this.memberId == null) {
				_logger.error("Wrong MemberId in NMSightings_ProfileActivity!");
				this.finish();
			} else {
				_logger.trace("With MemberId: " + this.memberId);
				
				getActionBar().setTitle(getResources().getString(StringResourceIds.nmsightings_profile));
				
				// The view fields are bound only on this path, so they stay null when the intent
				// had no extras.
				usernameTxt = (TextView) findViewById(ViewIds.nmsightings_profile_username_txt);
				userNickTxt = (TextView) findViewById(ViewIds.nmsightings_profile_usernick_txt);
				pointsTxt = (TextView) findViewById(ViewIds.nmsightings_profile_points_txt);
				requestsTxt = (TextView) findViewById(ViewIds.nmsightings_profile_requests_txt);
				totalVotesTxt = (TextView) findViewById(ViewIds.nmsightings_profile_totalvotes_txt);
				correctVotesTxt = (TextView) findViewById(ViewIds.nmsightings_profile_correctvotes_txt);
				wrongVotesTxt = (TextView) findViewById(ViewIds.nmsightings_profile_wrongvotes_txt);
				acceptedTxt = (TextView) findViewById(ViewIds.nmsightings_profile_accepted_txt);
				sightingsCountTxt = (TextView) findViewById(ViewIds.nmsightings_profile_sightingscount_txt);
				sightingLikeTxt = (TextView) findViewById(ViewIds.nmsightings_profile_sightinglike_txt);
				rankTxt = (TextView) findViewById(ViewIds.nmsightings_profile_rank_txt);
				nmRankTxt = (TextView) findViewById(ViewIds.nmsightings_profile_nmrank_txt);
				nmRankWrapper = (LinearLayout) findViewById(ViewIds.nmsightings_profile_nmrank_wrapper);
				nmPointsTxt = (TextView) findViewById(ViewIds.nmsightings_profile_nmpoints_txt);
				
				NMUser loggedInUser = null;
				
				if (LoginManager.getInstance().isLoggedIn(this)) {
					loggedInUser = LoginManager.getInstance().loadData(this);
				}
				
				// intValue() compares the boxed id as a number, not by reference.
				if (loggedInUser != null && memberId.intValue() == loggedInUser.GetId()) {
					this.isOtherMembersProfile = false;
				} else {
					this.isOtherMembersProfile = true;
				}
				
				// The image section is shown for other members and hidden for the user's own
				// profile.
				if (this.isOtherMembersProfile) {
					findViewById(ViewIds.nmsightings_profile_image_wrapper).setVisibility(View.VISIBLE);
				} else {
					findViewById(ViewIds.nmsightings_profile_image_wrapper).setVisibility(View.GONE);
				}
				
				// The profile content is hidden before the request goes out.
				findViewById(ViewIds.nmsightings_profile_wrapper).setVisibility(View.GONE);
				
				sendRequest(new MemberProfileRequest(this.memberId), true);
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		applyOrientationLayout();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		applyOrientationLayout();
	}
	
	/**
	 * Sets the content wrapper's layout weight to 75 in landscape and to 100 otherwise. It also
	 * reapplies the theme's background color to the full wrapper. It runs in onResume and on every
	 * configuration change, so both values follow rotation and theme.
	 */
	private void applyOrientationLayout() {
		LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams)findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
		
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			contentParams.weight = 75f;
		} else {
			contentParams.weight = 100f;
		}
		
		findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
	}
	
	/**
	 * The response may arrive off the main thread. runOnUiThread posts the update there, or runs
	 * it at once if already on the main thread.
	 */
	@Override
	public void onMemberInfosResult(MemberInfosResponse result) {
		this.runOnUiThread(new ProfileUpdateRunnable(this, result));
	}
	
	/**
	 * No submenu entry is reported for this screen.
	 */
	@Override
	public Object GetCurrentSubMenuItem() {
		return null;
	}


	@Override
	public Drawable GetCustomIcon() {
		return getResources().getDrawable(DrawableIds.actionbar_ico_user);
	}


	@Override
	public String GetCustomTitle() {
		return getResources().getString(StringResourceIds.nmsightings_profile);
	}


	@Override
	public RootType GetCurrentRootType() {
		return RootType.SIGHTINGS;
	}


	@Override
	public DrawerLayout GetDrawerLayout() {
		return (DrawerLayout)findViewById(ViewIds.drawer_sightingsprofile_layout);
	}


	@Override
	public View GetDrawerWrapper() {
		return findViewById(ViewIds.drawer_sightingsprofile_menu);
	}

}
