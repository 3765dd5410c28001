package org.zenlarix.nm_facebook.activities;

import android.content.Intent;
import android.os.Bundle;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.AppEventsLogger;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;

/**
 * framework for basic fb integration creates {@link FacebookManager} which
 * organizes everything to do with all basic fb-login-features
 * <p/>
 */
public abstract class BaseLeftNavigationFacebookActivity extends
		Base_LeftNavigation_Activity implements IFacebookHandler {

	private static Logger _logger = LogManager
			.getLogger(BaseLeftNavigationFacebookActivity.class);

	private FacebookManager _facebookManager;

	private Runnable _onMenuItemSelected;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Passing false here means onCreate builds the manager with the menu enabled unless a
		// subclass touched the manager earlier.
		super.onCreate(savedInstanceState);
		// this is needed in every activity, in which you want to do facebook
		// things
		getFaceBookManager(false).onCreateActivity(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Layout must be set before the helper is asked for, so the helper sees initialized views.
		super.setContentView(layoutResID);
		// you have to be sure we call the helper-flow-method after
		// set-content-view for the helper. if you override this
		// and call super.setContentView before you call
		// getActivitUiHelper, the uiHelper will have all
		// ui-elements initialized to call showAlert..
		getFaceBookManager(false).setActivityUiHelper(
				getActivityUiHelper());

	}

	/**
	 * needs to be called when every fb-avtivity is resumed
	 */
	@Override
	public void onResume() {
		super.onResume();

		getFaceBookManager(false).onResumeActivity();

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

		getFaceBookManager(false).onSaveInstanceStateActivity(outState);
	}

	/**
	 * needs to be called if every fb-activity waits for a result
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		getFaceBookManager(false).onActivityResultActivity(requestCode,
				resultCode, data);

	}

	// needs to be called if every fb-activity is paused
	@Override
	public void onPause() {
		super.onPause();

		getFaceBookManager(false).onPauseActivity();
	}

	/**
	 * needs to be called if every fb-activity is destroyed
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		getFaceBookManager(false).onDestroy();
	}

	@Override
	public ActivityUiHelper getActivityUiHelper() {
		// override this to initialize a new ActivityUiHelper etc.

		return null;
	}

	/**
	 * Same lazy instance as the overload below but always passes false for disableMenu.
	 */
	@Override
	public FacebookManager getFaceBookManager() {
		if (_facebookManager == null) {
			_facebookManager = new FacebookManager(this, this, null, false);
			_facebookManager.setUpFragments(getFrameLayoutId());
		}
		return _facebookManager;
	}

	public FacebookManager getFaceBookManager(boolean disableMenu) {
		// Whichever of the two getters runs first fixes disableMenu for the life of the activity;
		// later calls ignore their argument.
		if (_facebookManager == null) {
			_facebookManager = new FacebookManager(this, this, null,
					disableMenu);
			_facebookManager.setUpFragments(getFrameLayoutId());
		}
		return _facebookManager;
	}
	
	

	@Override
	public void ResetAllEventlistener() {
		// Clears the base listeners, the runnable held here, and every subscriber of the shared
		// MenuItemPublisher singleton, not only this activity's.
		super.ResetAllEventlistener();
		
		_onMenuItemSelected = null;
		
		MenuItemPublisher.getInstance().purge();
	}

	@Override
	public void InitEventListener() {
		// Reset before set, so repeated calls do not stack duplicate listeners.
		ResetAllEventlistener();
		
		SetAllEventListener();
	}

	@Override
	public void SetAllEventListener() {

		// Replaces any earlier runnable; the previous one is dropped.
		_onMenuItemSelected = GetMenuItemSelectedRunnable(this);

	}
	
	
	

}
