/*
 * Adds a left navigation drawer and a right drawer, both inside the subclass's DrawerLayout. Each
 * onStart builds a fresh MenuHelper for the left side, with user header, home button and
 * notification badge, and a MenuDrawerController for the right side. Controllers from the previous
 * start have their listeners reset first. The home button toggles the left drawer, and
 * RefreshActionBar copies the left menu's selected title and icon. The listener methods extend the
 * base ones by forwarding to both controllers, while sideMenuOpening and sideMenuClosing and the
 * right drawer's lock mode coordinate opening and hiding the right menu.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;
import org.zenlarix.nm_support.menu.helper.MenuDrawerController;
import org.zenlarix.nm_support.menu.helper.MenuHelper;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.util.ImageTints;
import org.zenlarix.nm_support.util.OperationMode;

public abstract class Base_LeftAndRightNavigation_Activity extends Base_ActionBar_Activity
{
	static Logger _logger = LogManager.getLogger(Base_LeftAndRightNavigation_Activity.class);

	private MenuHelper _menuManager_Left;
	private MenuDrawerController rightMenuManager;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * This class's own runnable, separate from the base class's private field of the same name;
	 * set in SetAllEventListener and cleared on reset.
	 */
	private Runnable _onMenuItemSelected;
	private TextView _notificationTv;
	/**
	 * Static and shared by all instances, unlike sideMenuOpening; CloseRightMenu sets it and both
	 * Open methods clear it. While sideMenuOpening is true, HideRightMenu does nothing.
	 */
	public static boolean sideMenuClosing = false;
	private boolean sideMenuOpening = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_logger.getCallerInfo().isLoggingEnabled = false;
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// super.onStart has already run InitEventListener, so on a repeat start the previous
		// controllers are re-initialised before being replaced here, and on the first start no
		// controller exists yet to receive it.
		InitLeftMenu();
		InitRightMenu2();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * With no left controller nothing changes; with a selected item its title and icon are used,
	 * otherwise the subclass's custom title and icon (empty string and error drawable by default).
	 */
	@Override
	public void RefreshActionBar()
	{
		if (_menuManager_Left != null)
		{
			if (_menuManager_Left.getSelectedItem() != null)
			{
				_logger.debug("Refresh: LeftMenu SubItem != null " + _menuManager_Left.getSelectedItem().getTitle(this));
				setTitle(_menuManager_Left.getSelectedItem().getTitle(this));
				getActionBar().setIcon(getResources().getDrawable(_menuManager_Left.getSelectedItem().getIconResId()));
			}
			else
			{
				_logger.debug("Refresh: LeftMenu SubItem == null " + GetCustomTitle());
				setTitle(GetCustomTitle());

				getActionBar().setIcon(GetCustomIcon());
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;

		switch (item.getItemId())
		{
		default:
		{
			handled = super.onOptionsItemSelected(item);
			break;
		}
		}

		return handled;
	}

	/**
	 * The right controller is asked to refresh whether or not the left drawer could be toggled.
	 */
	@Override
	public void ActionBar_HomePressed()
	{
		if (_menuManager_Left != null)
		{
			_menuManager_Left.toggleDrawer();
		}
		else
		{
			_logger.warn("HomePressed but no MenuManagerLeft available!");
		}
		if (rightMenuManager != null)
		{
			rightMenuManager.refreshMenuLater();
		}
	}

	/**
	 * Needs both the DrawerLayout and the left view from the subclass; the child views are looked
	 * up by id inside that view and cast, so the layout must contain them with those types.
	 */
	private void InitLeftMenu()
	{
		_logger.trace("InitLeftMenu() " + GetCurrentRootType() + " - " + GetCurrentSubMenuItem());

		DrawerLayout _drawerLayout = GetDrawerLayout();
		View _drawerWrapper_Left = GetLeftMenuView();
		if (_drawerLayout != null && _drawerWrapper_Left != null)
		{

			ScrollView sw = (ScrollView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_scrollview);

			_drawerWrapper_Left.setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getDrawerBackgroundColor()));

			ImageView appImage = (ImageView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_app_image);
			appImage.setImageDrawable(DrawableUtils.loadDrawable(SupportModule.getInstance().getConfig().getIconRes(), this));
			LinearLayout drawer_left_content = (LinearLayout) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_content);

			_drawerWrapper_Left.findViewById(ViewIds.drawer_left_topbar);

			ImageView backbtn = (ImageView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_backbtn);
			// Hidden at first; the same button is handed to MenuHelper below.
			backbtn.setVisibility(View.GONE);

			TextView title = (TextView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_title);

			title.setAllCaps(true);
			title.setTextColor(getResources().getColor(SupportModule.getInstance().getConfig().getTitleColor()));

			// The previous start's controller stops listening before it is replaced further down.
			if (_menuManager_Left != null)
			{
				_menuManager_Left.ResetAllEventlistener();
			}

			ImageView aktuellesBtn = (ImageView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_aktuellesbtn);
			aktuellesBtn.setImageDrawable(getResources().getDrawable(SupportModule.getInstance().getConfig().getAktuellesIcon()));
			ImageTints.setTintColor(aktuellesBtn, ColorResources.nmmenu_home_btn);
			aktuellesBtn.setOnTouchListener(new LeftAndRightTouchListener(this));
			aktuellesBtn.setOnClickListener(new LeftAndRightWelcomeClickListener(this));

			RelativeLayout userLoginWrapper = (RelativeLayout) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_userlogin_wrapper);
			CircleUrlImageView userImage = (CircleUrlImageView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_user_img);
			TextView userName = (TextView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_user_name);
			TextView userRealName = (TextView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_user_realname);
			userImage.setBorderColor(this.getResources().getColor(ColorResources.nm_appspecific_light));
			userImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.nophoto_add));
			userImage.setBorderWidth(5);
			userLoginWrapper.setOnTouchListener(new AvatarTouchListener(this, userImage));
			userLoginWrapper.setOnClickListener(new LeftAndRightProfileClickListener(this));
			_notificationTv = (TextView) _drawerWrapper_Left.findViewById(ViewIds.drawer_left_notif);

			/* Set the Icon and border around it */
			if (SupportModule.getInstance().getConfig().getUserAccount().getPictureUrl() != null)
			{
				try
				{
					// A malformed picture URL is only traced; the user name is still filled in.
					userImage.loadUrl(new URL(SupportModule.getInstance().getConfig().getUserAccount().getPictureUrl()), false);
				}
				catch (MalformedURLException e)
				{
					_logger.trace("Cannot load memberpic: " + SupportModule.getInstance().getConfig().getUserAccount().getPictureUrl());
				}
				userName.setText(SupportModule.getInstance().getConfig().getUserAccount().getUserName());
				String longUserName = SupportModule.getInstance().getConfig().getUserAccount().getFullName();
				// Whitespace check removes only spaces, so a full name of "  " becomes "" and
				// hides the second line, while null also hides it.
				if (longUserName == null || longUserName.replaceAll(" ", "").equals(""))
				{
					userRealName.setVisibility(View.GONE);
				}
				else
				{
					userRealName.setText(longUserName);
					userRealName.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				// Without a picture URL the header falls back to the sign-in text and placeholder
				// photo.
				userName.setText(getResources().getString(StringResourceIds.nm_signin));
				userRealName.setVisibility(View.GONE);
				userImage.setImageDrawable(this.getResources().getDrawable(DrawableIds.nophoto_add));
			}

			_menuManager_Left = new MenuHelper(SupportModule.getInstance().getConfig().getItemList(), _drawerLayout, _drawerWrapper_Left, drawer_left_content, sw, backbtn, aktuellesBtn,
					title, this, userLoginWrapper);

			// The badge is reapplied from the count shared through Base_LeftNavigation_Activity;
			// this must follow the assignment above because the badge is only shown when a left
			// controller exists.
			_menuManager_Left.setStartingPoint(GetCurrentRootType(), GetCurrentSubMenuItem());
			SetUnseenNotificationCount(Base_LeftNavigation_Activity.LastNewNotifications);

			// Debug operation mode gets a separate drawer icon.
			int drawable_drawer = DrawableIds.ic_drawer;
			if (AppContext.getInstance().getOperationMode() == OperationMode.Debug)
			{
				drawable_drawer = DrawableIds.ic_drawer_debug;
			}

			// ActionBarDrawerToggle ties together the the proper interactions between the sliding drawer and
			// the action bar app icon.
			mDrawerToggle = new LeftAndRightDrawerToggle(this, this, _drawerLayout, drawable_drawer, StringResourceIds.nm_drawer_open,
					StringResourceIds.nm_drawer_close);

			// Replaces any listener set on the DrawerLayout by an earlier start.
			_drawerLayout.setDrawerListener(mDrawerToggle);

		}
		else
		{
			_logger.error("You fotget to overwrite GetDrawerWrapper_Left() or GetDrawerLayout() in Activity " + this.getClass().getSimpleName());
		}
	}

	private void InitRightMenu2()
	{
		_logger.trace("InitRightMenu() " + GetCurrentRootType() + " - " + GetCurrentSubMenuItem());
		View _drawerWrapper_Right = GetRightMenuView();
		DrawerLayout _drawerLayout = GetDrawerLayout();
		if (_drawerLayout != null && _drawerWrapper_Right != null)
		{

			_drawerWrapper_Right.setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getRightMenuBackgroundColor()));

			// Init MenuManager
			if (rightMenuManager != null)
			{
				rightMenuManager.ResetAllEventlistener();
			}

			// Built fresh on each call; the previous controller, if any, had its listeners reset
			// just above.
			rightMenuManager = new MenuDrawerController(_drawerLayout, _drawerWrapper_Right);

		}
		else
		{
			_logger.error("You fotget to overwrite GetDrawerWrapper_Right() or GetDrawerLayout() in Activity " + this.getClass().getSimpleName());
		}
	}

	public abstract View GetLeftMenuView();

	public abstract View GetRightMenuView();

	public abstract DrawerLayout GetDrawerLayout();

	public abstract RootType GetCurrentRootType();

	public abstract Object GetCurrentSubMenuItem();

	// RIGHT-MENU:
	public void OpenRightMenu()
	{
		// Builds the right controller on demand, asks it to refresh, then locks the right drawer
		// open so it cannot be swiped closed.
		sideMenuOpening = true;
		sideMenuClosing = false;
		if (rightMenuManager == null)
		{
			InitRightMenu2();
		}
		rightMenuManager.refreshMenuLater();
		GetDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.RIGHT);
	}

	public void CloseRightMenu()
	{
		// Only unlocks the right drawer; closing it is left to HideRightMenu or the user.
		sideMenuClosing = true;
		sideMenuOpening = false;
		if (rightMenuManager != null)
		{
			GetDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
		}
	}

	// RIGHT-MENU END

	// LEFT-MENU:
	public void OpenLeftMenu()
	{
		// Sets the same flags as OpenRightMenu and ensures the right controller exists, then locks
		// the drawer at Gravity.RIGHT open.
		sideMenuOpening = true;
		sideMenuClosing = false;
		if (rightMenuManager == null)
		{
			InitRightMenu2();
		}
		GetDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.RIGHT);
	}

	// LEFT-MENU END

	public void SetUnseenNotificationCount(Integer count)
	{
		// The count is stored in the shared static even when the badge stays hidden. The badge
		// appears only for a positive count with a configured notification activity, an existing
		// left controller and no open submenu; for example 3 shows "3", while null or 0 hides it.
		Base_LeftNavigation_Activity.LastNewNotifications = count;
		if (Base_LeftNavigation_Activity.LastNewNotifications != null && Base_LeftNavigation_Activity.LastNewNotifications > 0
				&& SupportModule.getInstance().getConfig().getNotificationActivity() != null && _menuManager_Left != null && _menuManager_Left.isSubMenuOpen() == false)
		{
			findViewById(ViewIds.drawer_left_notification_circle).setOnClickListener(new LeftAndRightNotificationClickListener(this));
			String countStr = "" + count;
			if (_notificationTv != null)
			{
				_notificationTv.setText(countStr);
			}
			findViewById(ViewIds.drawer_left_notification_circle).setVisibility(View.VISIBLE);
		}
		else
		{
			findViewById(ViewIds.drawer_left_notification_circle).setVisibility(View.GONE);
		}
	}

	public void HideRightMenu(boolean withDelay)
	{
		// Ignored while a side menu is marked as opening; with delay the close is posted 500 ms
		// later through CloseRightDrawerRunnable.
		if (!sideMenuOpening)
		{
			if (rightMenuManager != null)
			{
				if (withDelay)
				{
					GetDrawerLayout().postDelayed(new CloseRightDrawerRunnable(this), 500);
				}
				else
				{
					GetDrawerLayout().closeDrawer(Gravity.RIGHT);
				}
			}
		}
	}

	/**
	 * Requires a left controller from InitLeftMenu; the field is null before that.
	 */
	public boolean IsLeftMenuOpen()
	{
		return _menuManager_Left.isDrawerOpen();
	}

	@Override
	public void ResetAllEventlistener()
	{
		// Replaces the base version without calling it: base runnables and the language publisher
		// are left as they are, while both controllers and the menu-item publisher are cleared.
		_onMenuItemSelected = null;
		if (_menuManager_Left != null)
		{
			_menuManager_Left.ResetAllEventlistener();
		}
		if (rightMenuManager != null)
		{
			rightMenuManager.ResetAllEventlistener();
		}
		MenuItemPublisher.getInstance().purge();
	}

	@Override
	public void InitEventListener()
	{
		// The base call resets and recreates listeners through the overrides here and subscribes
		// its runnables, then each existing controller sets up its own.
		super.InitEventListener();

		if (_menuManager_Left != null)
		{
			_menuManager_Left.InitEventListener();
		}
		if (rightMenuManager != null)
		{
			rightMenuManager.InitEventListener();
		}
	}

	@Override
	public void SetAllEventListener()
	{
		super.SetAllEventListener();
		// Keeps the base class's two runnables and adds this class's menu-item runnable.
		_onMenuItemSelected = new LeftAndRightMenuItemSelectedRunnable(this);
	}
}
