/*
 * Provides a profile form that either registers a new user or edits the logged-in user's data.
 * onCreate reads whether the screen was opened after entering a promo code. It picks UpdateUser
 * with the stored user data when LoginManager reports a login, and Register otherwise, then builds
 * a UiWrapper around the DetailLoadTask callback made in the constructor. Request results reach
 * onResult and are handed to DetailResultHandler on the UI thread. The title follows the chosen
 * request type, and layout weights are recomputed on every resume and configuration change.
 */
package org.zenlarix.nm_login.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.impl.request_data.RequestType;
import org.zenlarix.nm_login.impl.ui.UiWrapper;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMDetailActivity extends NMLoginBaseActivity {

	// members
	RequestType requestType;
	
	/**
	 * False unless the "came_from_entering_promocode" extra is true; getBoolean returns false for
	 * a missing key.
	 */
	boolean cameFromPromocode = false;

	// views
	UiWrapper uiWrapper;

	// objects
	private NMUser userData;
	/**
	 * Final and created in the constructor, so it exists before onCreate hands it to UiWrapper.
	 */
	private final Runnable uiCallback;

	// constructor
	public NMDetailActivity() {
		super();
		this.uiCallback = new DetailLoadTask(this);
	}

	/**
	 * In landscape the content wrapper's weight is 75, in any other orientation 100; the outer
	 * wrapper gets the border background each time. The cast requires the wrapper's layout params
	 * to be LinearLayout params.
	 */
	private void updateLayoutWeights() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            lp.weight = 75.0f;
        }else{
            lp.weight = 100.0f;
        }
        this.findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(this.getResources().getColor(ColorResources.nm_appspecific_border_bg));
    }

	// life cycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.nmlogin_detail);

		if (this.getIntent().getExtras() != null) {
			this.cameFromPromocode = this.getIntent().getExtras().getBoolean("came_from_entering_promocode");
		}
		
		// The request type is fixed once per creation and is not checked again on resume.
		if (LoginManager.getInstance().isLoggedIn(this)) {
			this.requestType = RequestType.UpdateUser;
			this.userData = LoginManager.getInstance().loadData(this);
		} else {
			this.requestType = RequestType.Register;
		}

		this.uiWrapper = new UiWrapper(this, this.uiCallback);
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        this.updateLayoutWeights();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateLayoutWeights();
    }

	@Override
	public DrawerLayout GetDrawerLayout() {
		return (DrawerLayout) this.findViewById(ViewIds.drawer_layout);
	}

	@Override
	public View GetDrawerWrapper() {
		return this.findViewById(ViewIds.drawer_menu);
	}

	// getter
	public RequestType getRequestType() {
		return this.requestType;
	}

	/**
	 * In the Register path no data was loaded, so an empty NMUser is created on first access and
	 * callers never get null.
	 */
	public NMUser getUserData() {
		if (this.userData == null)
			this.userData = new NMUser();
		
		return this.userData;
	}

	// override
	@Override
	public void onResult(Feedback feedback) {
		// runOnUiThread runs the handler at once when called on the UI thread and queues it
		// otherwise.
		this.runOnUiThread(
				new DetailResultHandler(this, feedback)
				);		
	}

	@Override
	public String GetCustomTitle() {
		String retValue = "";

		switch(this.requestType)
		{
		// default shares the UpdateUser branch, so any type other than Register gets the
		// profile-edit title.
		default:
		case UpdateUser: retValue = this.getResources().getString(StringResourceIds.nmlogin_profile_profileedit); break;
		case Register: retValue = this.getResources().getString(StringResourceIds.nmlogin_register); break;
		}

		return retValue;
	}

	@Override
	public Drawable GetCustomIcon() {
		return this.getResources().getDrawable(DrawableIds.actionbar_ico_comment);
	}

	@Override
	public Object GetCurrentSubMenuItem(){
		return null;
	}

	@Override
	public RootType GetCurrentRootType(){
		return null;
	}
}
