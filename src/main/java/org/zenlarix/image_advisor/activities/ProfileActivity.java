/*
 * Shows one member's profile. onCreate reads the member id from the launch intent, binds the stat
 * views, decides whether the logged-in user is looking at their own profile and sends a
 * MemberProfileRequest. The answer comes back through onProfileLoaded, which runs a
 * ProfileUpdateRunnable on the UI thread so the bound view fields can be filled there. On their
 * own profile the user gets an edit icon and the top wrapper is hidden; on anyone else's profile
 * it is the other way round. updateLayout runs on resume and on configuration change to size the
 * content by orientation and apply the theme background.
 */
package org.zenlarix.image_advisor.activities;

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
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.UserProfile;
import org.zenlarix.image_advisor.request_helper.request_data.MemberProfileRequest;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.menu.helper.RootType;

public class ProfileActivity extends NMIA_BaseLeftMenuActionbarActivity {
    /**
     * Filled from the "nmia_member_id" extra through Bundle.getInt, which yields 0 rather than
     * null when the key is absent from a non-null bundle.
     */
    Integer memberId;
    /**
     * True when nobody is logged in or the logged-in user's id differs from memberId; decides
     * which header controls are shown.
     */
    boolean notOwnProfile = false;

    TextView usernameView;
    TextView pointsView;
    TextView requestsView;
    TextView totalVotesView;
    TextView wrongVotesView;
    TextView correctVotesView;
    TextView acceptedView;
    TextView sightingsCountView;
    TextView rankView;
    TextView nmRankView;
    LinearLayout nmRankWrapper;
    TextView nmPointsView;
    TextView nicknameView;
    TextView sightingLikeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmia_profile);

        // Without any extras onCreate returns at once: no views are bound and no request is sent,
        // so the screen keeps the raw layout.
        if (this.getIntent().getExtras() != null) {

            this.memberId = getIntent().getExtras().getInt("nmia_member_id");
        } else {
            _logger.info("Started ProfileActivity without MemberId!");
            return;
        }

        if (this.memberId == null) {
            _logger.error("Wrong MemberId in ProfileActivity!");
            return;
        } else {
            _logger.trace("With MemberId: " + this.memberId);

            // Views are kept in fields so the runnable posted from onProfileLoaded can write the
            // loaded values into them.
            this.usernameView = (TextView) findViewById(ViewIds.nmia_profile_username_txt);
            this.nicknameView = (TextView) findViewById(ViewIds.nmia_profile_usernick_txt);
            this.pointsView = (TextView) findViewById(ViewIds.nmia_profile_points_txt);
            this.requestsView = (TextView) findViewById(ViewIds.nmia_profile_requests_txt);
            this.totalVotesView = (TextView) findViewById(ViewIds.nmia_profile_totalvotes_txt);
            this.correctVotesView = (TextView) findViewById(ViewIds.nmia_profile_correctvotes_txt);
            this.wrongVotesView = (TextView) findViewById(ViewIds.nmia_profile_wrongvotes_txt);
            this.acceptedView = (TextView) findViewById(ViewIds.nmia_profile_accepted_txt);
            this.sightingsCountView = (TextView) findViewById(ViewIds.nmia_profile_sightingscount_txt);
            this.sightingLikeView = (TextView) findViewById(ViewIds.nmia_profile_sightinglike_txt);
            this.rankView = (TextView) findViewById(ViewIds.nmia_profile_rank_txt);
            this.nmRankView = (TextView) findViewById(ViewIds.nmia_profile_nmrank_txt);
            this.nmRankWrapper = (LinearLayout) findViewById(ViewIds.nmia_profile_nmrank_wrapper);
            this.nmPointsView = (TextView) findViewById(ViewIds.nmia_profile_nmpoints_txt);
            NMUser user = null;

            // user stays null when nobody is logged in, which sends the check below to the
            // not-own-profile branch.
            if(LoginManager.getInstance().isLoggedIn(this))
                user = LoginManager.getInstance().loadData(this);
            // Example: viewing member 42 while logged in as user 42 gives own-profile mode; any
            // other id, or no login, gives notOwnProfile true.
            if(user != null && this.memberId == user.GetId()) {
                this.notOwnProfile = false;
            } else {
                this.notOwnProfile = true;
            }

            if (this.notOwnProfile == true) {
                // Another member's profile shows the top wrapper and hides the edit icon.
                findViewById(ViewIds.nmia_profile_top_wrapper).setVisibility(View.VISIBLE);
                findViewById(ViewIds.nmia_profile_edit_img).setVisibility(View.GONE);

            } else {
                findViewById(ViewIds.nmia_profile_top_wrapper).setVisibility(View.GONE);
                this.notOwnProfile = false;
                findViewById(ViewIds.nmia_profile_edit_img).setVisibility(View.VISIBLE);
                // Own profile: the edit icon gets the ico_edit drawable as its background and
                // opens profile details when tapped.
                ButtonHelper.setBackground(findViewById(ViewIds.nmia_profile_edit_img), getResources().getDrawable(DrawableIds.ico_edit));
                findViewById(ViewIds.nmia_profile_edit_img).setOnClickListener(new ProfileDetailClickListener(this));
            }
        }

        // Profile content is hidden before the request goes out, and onCreate never shows it
        // again.
        findViewById(ViewIds.nmia_profile_wrapper).setVisibility(View.GONE);

        this.sendRequest(new MemberProfileRequest(this.memberId), false);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayout();
    }

    /**
     * Changes the weight on the existing LayoutParams object in place: 75 in landscape, 100
     * otherwise. It also reapplies the theme background colour to the full wrapper.
     */
    private void updateLayout() {
        LinearLayout.LayoutParams fragParams = (LinearLayout.LayoutParams) findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            fragParams.weight = 75.0f;
        } else {
            fragParams.weight = 100.0f;
        }
        findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
    }

    @Override
    public void onProfileLoaded(UserProfile profile) {
        // The callback may not arrive on the UI thread, so the view updates are handed to
        // runOnUiThread, which runs them at once if already on that thread.
        runOnUiThread(new ProfileUpdateRunnable(this,profile));
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return null;
    }

    @Override
    public RootType GetCurrentRootType() {
        // Puts the drawer under the online-consult root, with no sub-item selected.
        return RootType.ONLINECONSULT;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmia_start_profile);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_user);
    }
}
