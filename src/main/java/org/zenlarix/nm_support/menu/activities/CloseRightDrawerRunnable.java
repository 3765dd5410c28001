/*
 * Closes the drawer at the right edge of the activity's drawer layout whenever the runnable is
 * run.
 */
package org.zenlarix.nm_support.menu.activities;

import android.view.Gravity;

class CloseRightDrawerRunnable implements Runnable {
	final Base_LeftAndRightNavigation_Activity activity;
	
	CloseRightDrawerRunnable(Base_LeftAndRightNavigation_Activity context) {
		activity = context;
	}
	
	@Override
	public void run() {
		activity.GetDrawerLayout().closeDrawer(Gravity.RIGHT);
	}
}
