/*
 * Abstract base activity that builds and drives a left navigation drawer. Subclasses supply the
 * drawer layout, the wrapper view and the starting root type and sub item. On every start,
 * InitLeftMenu wires these into the header views, the home button, the login area, a MenuHelper
 * and a drawer toggle. The action bar title and icon follow MenuHelper's selected item, and the
 * unseen-notification badge is driven by a static count shared by all instances. InitEventListener
 * rebuilds listeners by purging the menu-item and language publishers before it subscribes the
 * language-change runnable.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.MenuHelper;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.util.ImageTints;
import org.zenlarix.nm_support.util.OperationMode;

public abstract class Base_LeftNavigation_Activity extends Base_ActionBar_Activity {
	static Logger _logger = LogManager.getLogger(Base_LeftNavigation_Activity.class);
	private Runnable _onMenuItemSelected;
	/**
	 * Created in SetAllEventListener and subscribed in InitEventListener. It is set back to null
	 * on every reset.
	 */
	private Runnable _onLangChangedEvent;
	/**
	 * Stays null until the first InitLeftMenu whose drawer views are present, and is replaced on
	 * every later successful call. Most methods here check it and skip their work while it is
	 * absent.
	 */
	private MenuHelper _menuManager_Left;
	/**
	 * Looked up in RefreshNMLoginArea. While it is null, SetUnseenNotificationCount can still show
	 * or hide the badge but leaves the count text alone.
	 */
	private TextView _notificationTv;
	/**
	 * Static, so the last known unseen count carries over between activity instances. Null is
	 * treated like zero and hides the badge.
	 */
	public static Integer LastNewNotifications = null;

	/**
	 * Assigned in onCreate and onResume, so it points at the most recently created or resumed
	 * subclass instance. It is never cleared here.
	 */
	static Base_LeftNavigation_Activity _instance = null;
	/**
	 * Created in InitLeftMenu. It stays null before onStart, or when the drawer views are missing,
	 * which is why every lifecycle forward checks it.
	 */
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Must return the view holding the left drawer contents. Returning null makes InitLeftMenu and
	 * RefreshNMLoginArea log an error and skip all setup.
	 */
	public abstract View GetDrawerWrapper();

	public abstract DrawerLayout GetDrawerLayout();

	/**
	 * This and GetCurrentSubMenuItem are logged and handed to MenuHelper.setStartingPoint each
	 * time the menu is built.
	 */
	public abstract RootType GetCurrentRootType();

	public abstract Object GetCurrentSubMenuItem();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;
		// Sets the caller-info flag of this class's logger to false. The logger is static, so the
		// change applies to every instance.
		_logger.getCallerInfo().isLoggingEnabled = false;

	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, not only on create, so the drawer views, the MenuHelper and the
		// toggle are rebuilt each time the activity becomes visible again.
		InitLeftMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-registers this activity as the static instance, since another instance may have
		// replaced it while this one was in the background.
		_instance = this;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mDrawerToggle != null) {
			mDrawerToggle.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// onPostCreate runs after onStart, so the toggle built in InitLeftMenu normally exists
		// here. syncState then matches the drawer indicator to the drawer's current open or closed
		// state.
		super.onPostCreate(savedInstanceState);
		if (mDrawerToggle != null) {
			mDrawerToggle.syncState();
		}
	}

	@Override
	public void RefreshActionBar() {
		if (_menuManager_Left != null) {
			if (_menuManager_Left.getSelectedItem() != null) {
				_logger.debug("Refresh: LeftMenu SubItem != null " + _menuManager_Left.getSelectedItem().getTitle(this));

				this.setTitle(_menuManager_Left.getSelectedItem().getTitle(this));
				getActionBar().setIcon(getResources().getDrawable(_menuManager_Left.getSelectedItem().getIconResId()));
			} else {
				_logger.debug("Refresh: LeftMenu SubItem == null " + GetCustomTitle());
				this.setTitle(GetCustomTitle());
				getActionBar().setIcon(GetCustomIcon());
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The help loading layer is hidden before any option handling, even when the toggle then
		// consumes the tap.
		HideLoadingLayer_ForHelp("onOptionsItemSelected");
		// The action bar home/up action should open or close the drawer.
		// ActionBarDrawerToggle will take care of this.
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Items the toggle does not handle fall through to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void ActionBar_HomePressed() {
		HideLoadingLayer_ForHelp("ActionBar_HomePressed");
		// Toggling is delegated to MenuHelper, not to the drawer toggle. Without a MenuHelper the
		// press is only logged.
		if (_menuManager_Left != null) {
			_menuManager_Left.toggleDrawer();
		} else {
			_logger.warn("HomePressed but no MenuManagerLeft available!");
		}
	}

	/**
	 * Builds the whole drawer. It needs both GetDrawerLayout and GetDrawerWrapper to be non-null;
	 * otherwise it only logs an error, and any previous MenuHelper and toggle stay in place.
	 */
	final void InitLeftMenu() {
		_logger.trace("InitLeftMenu() " + GetCurrentRootType() + " - " + GetCurrentSubMenuItem());

		final DrawerLayout drawerLayout = GetDrawerLayout();
		View leftDrawerWrapper = GetDrawerWrapper();

		if (drawerLayout == null || leftDrawerWrapper == null) {
			_logger.error("You fotget to overwrite GetDrawerWrapper_Left() or GetDrawerLayout() in Activity " + this.getClass().getSimpleName());
		} else {
			ScrollView scrollView = (ScrollView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_scrollview);
			leftDrawerWrapper.setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getDrawerBackgroundColor()));
			ImageView appIcon = (ImageView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_app_image);
			appIcon.setImageDrawable(DrawableUtils.loadDrawable(SupportModule.getInstance().getConfig().getIconRes(), this));

			LinearLayout contentLayout = (LinearLayout) leftDrawerWrapper.findViewById(ViewIds.drawer_left_content);
			leftDrawerWrapper.findViewById(ViewIds.drawer_left_topbar);
			ImageView backButton = (ImageView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_backbtn);
			// The back button and title start hidden, and both views are handed to MenuHelper
			// below.
			backButton.setVisibility(View.GONE);

			TextView titleText = (TextView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_title);
			titleText.setAllCaps(true);
			titleText.setTextColor(getResources().getColor(SupportModule.getInstance().getConfig().getTitleColor()));
			titleText.setVisibility(View.GONE);

			if (_menuManager_Left != null) {
				// Resets the old helper's listeners before it is replaced, so the discarded helper
				// stops handling events.
				_menuManager_Left.ResetAllEventlistener();
			}
			ImageView aktuellesButton = (ImageView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_aktuellesbtn);
			aktuellesButton.setImageDrawable(getResources().getDrawable(SupportModule.getInstance().getConfig().getAktuellesIcon()));
			ImageTints.setTintColor(aktuellesButton, ColorResources.nmmenu_home_btn);

			// The touch listener only changes the background and returns false, so the click
			// listener set next still runs and opens the configured welcome activity.
			aktuellesButton.setOnTouchListener(new LeftTouchListener(this));

			aktuellesButton.setOnClickListener(new LeftWelcomeClickListener(this));

			RelativeLayout headerLayout = (RelativeLayout) leftDrawerWrapper.findViewById(ViewIds.drawer_left_userlogin_wrapper);

			// The login area is refreshed before the new MenuHelper exists. On the first build its
			// badge update therefore sees a null helper and hides the badge, which is why the
			// count is applied again at the end.
			RefreshNMLoginArea();

			_menuManager_Left = new MenuHelper(SupportModule.getInstance().getConfig().getItemList(), drawerLayout, leftDrawerWrapper, contentLayout,
					scrollView, backButton, aktuellesButton, titleText, this, headerLayout);
			_menuManager_Left.setStartingPoint(GetCurrentRootType(), GetCurrentSubMenuItem());

			int drawerImage = DrawableIds.ic_drawer;
			// Debug operation mode uses the debug drawer icon; every other mode keeps the normal
			// one.
			if (AppContext.getInstance().getOperationMode() == OperationMode.Debug) {
				drawerImage = DrawableIds.ic_drawer_debug;
			}
			mDrawerToggle = new LeftDrawerToggle(this, this, drawerLayout, drawerImage, StringResourceIds.nm_drawer_open, StringResourceIds.nm_drawer_close);
			
			// The toggle receives drawer events from here on. Its open and close overrides are
			// empty, so only the superclass's remaining callbacks react.
			drawerLayout.setDrawerListener(mDrawerToggle);

			// Reapplies the shared count now that MenuHelper exists, so a count stored by another
			// instance shows up in this drawer.
			SetUnseenNotificationCount(LastNewNotifications);
		}

	}

	/**
	 * Resets the header to the default avatar, then fills it from the configured user account if
	 * that account has a picture URL; otherwise it shows the sign-in text. It also looks up the
	 * badge text view again and reapplies the stored count.
	 */
	public void RefreshNMLoginArea() {
		View leftDrawerWrapper = GetDrawerWrapper();
		if (leftDrawerWrapper == null) {
			_logger.error("You fotget to overwrite GetDrawerWrapper() in Activity " + this.getClass().getSimpleName());
		} else {

		
		RelativeLayout userwrapper = (RelativeLayout) leftDrawerWrapper.findViewById(ViewIds.drawer_left_userlogin_wrapper);
		CircleUrlImageView avatar = (CircleUrlImageView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_user_img);
		TextView tv_name = (TextView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_user_name);
		TextView tv_realname = (TextView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_user_realname);

		
		// The default border and placeholder are set first, so they remain whenever the picture
		// URL cannot be parsed.
		avatar.setBorderColor(getResources().getColor(ColorResources.nm_appspecific_light));
		avatar.setImageDrawable(getResources().getDrawable(DrawableIds.nophoto_add));
		avatar.setBorderWidth(5);

		_notificationTv = (TextView) leftDrawerWrapper.findViewById(ViewIds.drawer_left_notif);
		SetUnseenNotificationCount(LastNewNotifications);

		// CircleBorderTouchListener receives the avatar for touch handling, while a click anywhere
		// on the header opens the configured profile activity.
		userwrapper.setOnTouchListener(new CircleBorderTouchListener(this, avatar));
		userwrapper.setOnClickListener(new LeftAndRightProfileClickListener(this));

		// Refresh Profile if loged in
		if (SupportModule.getInstance().getConfig().getUserAccount().getPictureUrl() != null) {
			try {
				// A malformed URL is silently ignored, leaving the placeholder image in place; the
				// name fields below are still filled.
				avatar.loadUrl(new URL(SupportModule.getInstance().getConfig().getUserAccount().getPictureUrl()), false);
			} catch (MalformedURLException e) {
			}
			tv_name.setText(SupportModule.getInstance().getConfig().getUserAccount().getUserName());

			String realNameTxt = SupportModule.getInstance().getConfig().getUserAccount().getFullName();
			// The real name row is shown only if something other than spaces remains. For example,
			// "   " hides the row, while " ab " is shown unchanged.
			if (realNameTxt != null && !realNameTxt.replaceAll(" ", "").equals("")) {
				tv_realname.setText(realNameTxt);
				tv_realname.setVisibility(View.VISIBLE);
			} else {
				tv_realname.setVisibility(View.GONE);
			}
		} else {
			// Default
			tv_name.setText(getResources().getString(StringResourceIds.nm_signin));
			tv_realname.setVisibility(View.GONE);
			avatar.setImageDrawable(getResources().getDrawable(DrawableIds.nophoto_add));
		}
		}
	}

	/**
	 * Lowers the count by one and never goes below zero. For example, 3 becomes 2, while 0 or null
	 * is left untouched.
	 */
	public void DecreaseUnseenNotificationCount() {
		if (LastNewNotifications != null && LastNewNotifications > 0) {
			SetUnseenNotificationCount(LastNewNotifications - 1);
		}
	}

	/**
	 * Stores the count in the shared static field first, even when the badge cannot be shown right
	 * now.
	 */
	public void SetUnseenNotificationCount(Integer newCount) {
		LastNewNotifications = newCount;

		// The badge is visible only if the count is positive, a notification activity is
		// configured, a MenuHelper exists and no submenu is open. For example, a count of 4 with a
		// submenu open hides the badge, but the stored 4 reappears on the next call.
		if (LastNewNotifications != null && LastNewNotifications > 0 && SupportModule.getInstance().getConfig().getNotificationActivity() != null
				&& _menuManager_Left != null && !_menuManager_Left.isSubMenuOpen()) {
			// The badge circle is looked up in the activity's own view tree, so it must exist in
			// the content view. Its click listener is set again on every visible update.
			findViewById(ViewIds.drawer_left_notification_circle).setOnClickListener(new LeftAndRightNotificationClickListener(this));

			if (_notificationTv != null) {
				// String concatenation turns the count into text, so 7 becomes "7".
				_notificationTv.setText("" + newCount);
			}

			findViewById(ViewIds.drawer_left_notification_circle).setVisibility(View.VISIBLE);
		} else {
			findViewById(ViewIds.drawer_left_notification_circle).setVisibility(View.GONE);
		}
	}

	@Override
	public void ResetAllEventlistener() {
		super.ResetAllEventlistener();
		_onMenuItemSelected = null;
		_onLangChangedEvent = null;

		if (_menuManager_Left != null) {
			_menuManager_Left.ResetAllEventlistener();
		}

		MenuItemPublisher.getInstance().purge();
		LanguageModePublisher.getInstance().purge();
	}

	@Override
	public void InitEventListener() {
		ResetAllEventlistener();
		SetAllEventListener();

		if (_menuManager_Left != null) {
			_menuManager_Left.InitEventListener();
		}

		// Subscribes the runnable, so each language change published afterwards calls
		// UpdateContentLanguage on this activity.
		LanguageModePublisher.getInstance().subscribeOnMain(_onLangChangedEvent);
	}

	@Override
	public void SetAllEventListener() {

		// Only the language runnable is created here. The menu-item runnable is built separately
		// through GetMenuItemSelectedRunnable.
		_onLangChangedEvent = new LanguageChangeRunnable(this);
	}

	/**
	 * Builds a new MenuItemSelectionRunnable for the given activity on each call. Nothing in this
	 * class subscribes it.
	 */
	public Runnable GetMenuItemSelectedRunnable(final Activity activity) {

		return new MenuItemSelectionRunnable(this, activity);
	}

	@Override
	public View GetLoadingLayer() {
		return null;
	}

	/**
	 * Returns null before any instance has been created. After the last instance is destroyed, it
	 * still returns that instance.
	 */
	public static Base_LeftNavigation_Activity GetInstance() {
		return _instance;
	}
}
