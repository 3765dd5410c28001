package org.zenlarix.nm_facebook.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.AppEventsLogger;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;

/**
 * framework for basic fb integration creates {@link FacebookManager} which
 * organizes everything to do with all basic fb-login-features
 * <p/>
 */
public abstract class BaseFacebookActivity extends FragmentActivity implements
		IFacebookHandler {

	private static Logger _logger = LogManager
			.getLogger(BaseFacebookActivity.class);

	private FacebookManager _facebookManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The framework onCreate must run first; the manager is created only after the activity
		// exists.
		super.onCreate(savedInstanceState);
		// this is needed in every activity, in which you want to do facebook
		// things
		getFaceBookManager().onCreateActivity(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Layout first, then the helper, so a helper built from views finds them in place;
		// getActivityUiHelper() returning null hands the manager a null helper.
		super.setContentView(layoutResID);
		// you have to be sure we call the helper-flow-method after
		// set-content-view for the helper. if you override this
		// and call super.setContentView before you call
		// getActivitUiHelper, the uiHelper will have all
		// ui-elements initialized to call showAlert..
		getFaceBookManager().setActivityUiHelper(getActivityUiHelper());

	}

	/**
	 * needs to be called when every fb-avtivity is resumed
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume after the framework call; it reuses the one manager built at first
		// access.
		getFaceBookManager().onResumeActivity();

		// TODO : what happens if someone calls this method and doesn't have the
		// FB.android-sdk lib??? needs to
		// be addressed in the future in general
		AppEventsLogger.activateApp(this);
	}

	/**
	 * needs to be called if every fb-activity wants to save the sate
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		getFaceBookManager().onSaveInstanceStateActivity(outState);
	}

	/**
	 * needs to be called if every fb-activity waits for a result
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		getFaceBookManager().onActivityResultActivity(requestCode, resultCode,
				data);

	}

	// needs to be called if every fb-activity is paused
	@Override
	public void onPause() {
		super.onPause();

		getFaceBookManager().onPauseActivity();
	}

	/**
	 * needs to be called if every fb-activity is destroyed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		getFaceBookManager().onDestroy();
	}

	/**
	 * Default returns null, so activities that do not override this give the manager no UI helper.
	 */
	@Override
	public ActivityUiHelper getActivityUiHelper() {
		// override this to initialize a new ActivityUiHelper etc.

		return null;
	}

	@Override
	public FacebookManager getFaceBookManager() {
		// Created lazily on first use, so the first caller decides when; getFrameLayoutId() is
		// called on this object before the subclass's own onCreate body has run.
		if (_facebookManager == null) {
			// The last argument is false here, so this path never builds a manager with
			// disableMenu set.
			_facebookManager = new FacebookManager(this, this, null, false);
			_facebookManager.setUpFragments(getFrameLayoutId());
		}
		return _facebookManager;
	}

}
