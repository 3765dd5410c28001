/*
 * Shows or hides the signed-in user's details in the hosting Activity, depending on whether the
 * active Session is open, and offers logging, alert and visibility helpers. init must run once the
 * Activity's views exist, because every other UI method uses the views it looks up. The last
 * GraphUser read from a FacebookManager is cached, so updateUi can redraw without the manager.
 */
package org.zenlarix.nm_facebook.ui_helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

public class ActivityUiHelper {

	private final Activity _activity;
	
	/**
	 * Guards init so the views are looked up only once; later calls do nothing.
	 */
	private boolean _isInit;
	
	
	//ui
	private ViewGroup controlsContainer;
	private LinearLayout userDataContainer;
	
	private TextView userTextId;
	private TextView userTextName;
	private TextView userTextOne;
	private TextView userTextTwo;
	private TextView userTextThree;

	
	/**
	 * User from the last updateUiWithManager call; null until then, or if the manager had none.
	 */
	private GraphUser _user;
	
	
	
	public ActivityUiHelper(Activity activity) {
		_activity = activity;
		_isInit = false;
	}

	public void init(){
		if(!_isInit){
			
			userDataContainer = (LinearLayout) (_activity.findViewById(ViewIds.user_data_container_layout));
		
			userTextId = (TextView) _activity.findViewById(ViewIds.fb_lib_user_id);
			userTextName = (TextView) _activity.findViewById(ViewIds.fb_lib_user_name);
			
			userTextOne = (TextView) _activity.findViewById(ViewIds.fb_lib_user_data_one);
			userTextTwo = (TextView) _activity.findViewById(ViewIds.fb_lib_user_data_two);
			userTextThree = (TextView) _activity.findViewById(ViewIds.fb_lib_user_data_three);
			
	
			controlsContainer = (ViewGroup) (_activity.findViewById(ViewIds.main_ui_container));
			
			_isInit = true;
		}
	}
	//just update ui with old data 
	public void updateUi() {
		
		Session session = Session.getActiveSession();
		boolean enableButtons = (session != null && session.isOpened());
		logError("session not closed ? "+enableButtons);
		
		// An open session shows the container and fills it when a user is cached; a closed or
		// missing session hides it and leaves the texts as they were.
		if (enableButtons) {
			createLayout();
			
			if(_user != null){
				setUserData(_user);
			} else {
				logError("user is null!");
			}
			
		} else {
			
			logError("dismiss layout");
			
			dismissLayout();
			
		}		
	}
	//update ui with current data
	public void updateUiWithManager(FacebookManager manager){
		
		Session session = Session.getActiveSession();
		boolean enableButtons = (session != null && session.isOpened());
		logError("session not closed ? "+enableButtons);
		
		// The cache is refreshed before the session check, so it is updated even when the layout
		// is then hidden.
		_user = manager.getUserData();
				
		if (enableButtons) {
			createLayout();
			
			if(_user != null){
				setUserData(_user);
			} else {
				logError("user is null!");
			}
			
		} else {
			
			logError("dismiss layout");
			
			dismissLayout();
			
		}		
	}
	

	/**
	 * Writes five labelled lines; if a getter returns null, Java string concatenation shows the
	 * text "null" for it.
	 */
	private void setUserData(GraphUser user){

		userTextId.setText("Id : " + user.getId());
		userTextName.setText("Name " + user.getFirstName() + " " +user.getLastName());
		userTextOne.setText("Birthday " + user.getBirthday());
		userTextTwo.setText("location " + user.getLocation());
		userTextThree.setText("userName " + user.getUsername());
	}
	
	private void dismissLayout(){
		
		// GONE also removes the container from layout, so the surrounding views take up its space.
		userDataContainer.setVisibility(View.GONE);
	}
	
	private void createLayout() {

		userDataContainer.setVisibility(View.VISIBLE);	
	}
	
	
	public void logDebug(String s) {
	    Log.d("nm_social", s);
	}

	public void logError(String s) {
		Log.e("nm_social", s);
	}
	
	public void logWarn(String s) {
		Log.w("nm_social", s);
	}
	
	/**
	 * The OK button has no listener, so pressing it just closes the dialog.
	 */
	public void showAlert(String title, String message) {
	    new AlertDialog.Builder(_activity)
	    .setTitle(title)
	    .setMessage(message)
	    .setPositiveButton(android.R.string.ok, null)
	    .show();
	}

	/**
	 * Requires init first; controlsContainer is null before that.
	 */
	public void setControllContainerInvisible() {
		controlsContainer.setVisibility(View.GONE);
		
	}
	
	public void setControllContainerVisible() {
		controlsContainer.setVisibility(View.VISIBLE);
		
	}
}
