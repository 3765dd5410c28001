/*
 * Drawer toggle used by the left-navigation activity. Its open and close callbacks are overridden
 * with empty bodies, so the superclass handling of those events is skipped, while sliding and
 * other behavior stay inherited.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class LeftDrawerToggle extends ActionBarDrawerToggle {
	final Base_LeftNavigation_Activity activity;

	LeftDrawerToggle(final Base_LeftNavigation_Activity context, final Activity act, final DrawerLayout layout, final int imgRes, final int openRes,
			final int closeRes) {
		super(act, layout, imgRes, openRes, closeRes);
		this.activity = context;
	}

	@Override
	public void onDrawerClosed(View view) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

}
