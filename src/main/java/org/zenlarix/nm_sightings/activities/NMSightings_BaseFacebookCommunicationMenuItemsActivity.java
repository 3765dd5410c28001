/*
 * Adds Facebook integration to the action-bar communication activity. Each lifecycle callback
 * first runs the parent's version, then forwards the same event and arguments to one
 * FacebookManager per activity. The manager is created lazily by getFaceBookManager, so whichever
 * callback runs first creates it. onResume also activates app-event logging for this activity.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.os.Bundle;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.activities.IFacebookHandler;
import org.zenlarix.nm_facebook.activities.IFacebookLoginCallback;
import org.zenlarix.nm_facebook.facebook.AppEventsLogger;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;

public abstract class NMSightings_BaseFacebookCommunicationMenuItemsActivity extends NMSightings_BaseCommunicationMenuItemsActivity implements IFacebookHandler, IFacebookLoginCallback {

    private static Logger _logger = LogManager.getLogger(NMSightings_BaseFacebookCommunicationMenuItemsActivity.class);

    private FacebookManager _facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is usually created here, after the parent has set up the activity, and then
        // gets the saved state.
        getFaceBookManager().onCreateActivity(savedInstanceState);
    }


    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // After each layout change the manager gets the current UI helper, which is null unless a
        // subclass overrides getActivityUiHelper.
        getFaceBookManager().setActivityUiHelper(this.getActivityUiHelper());
    }

    @Override
    public void onResume() {
        super.onResume();
        getFaceBookManager().onResumeActivity();
        // App events are activated on every resume, after the manager has resumed.
        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getFaceBookManager().onSaveInstanceStateActivity(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the manager see results of activities it started, such as a login flow.
        getFaceBookManager().onActivityResultActivity(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        getFaceBookManager().onPauseActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is destroyed after the parent's teardown.
        getFaceBookManager().onDestroy();
    }

    /**
     * No ActivityUiHelper by default.
     *
     * @return null
     */
    @Override
    public ActivityUiHelper getActivityUiHelper() {
        return null;
    }

    @Override
    public FacebookManager getFaceBookManager() {
        // Created once per activity, with this activity given as all three handler arguments; its
        // fragments go into the container from getFrameLayoutId.
        if (_facebookManager == null) {
            _facebookManager = new FacebookManager(this, this, this, true);
            _facebookManager.setUpFragments(getFrameLayoutId());
        }
        return _facebookManager;
    }

}
