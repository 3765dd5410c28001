/*
 * Drawer toggle for the left-and-right activity. Its open, close and slide callbacks are
 * overridden with empty bodies, so the superclass handling of those drawer events is skipped. The
 * remaining behavior is inherited.
 */
package org.zenlarix.nm_support.menu.activities;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class LeftAndRightDrawerToggle extends ActionBarDrawerToggle {
	final Base_LeftAndRightNavigation_Activity activity;
	
	LeftAndRightDrawerToggle(Base_LeftAndRightNavigation_Activity context, Activity act, DrawerLayout layout, int imgRes, int openRes, int closeRes) {
		super(act, layout, imgRes, openRes, closeRes);
		this.activity = context;
	}
	
	@Override
	public void onDrawerClosed(View view) {
	}
	
	@Override
	public void onDrawerOpened(View drawerView) {
	}
	
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}
}
