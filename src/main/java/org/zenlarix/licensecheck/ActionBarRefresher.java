/*
 * Refreshes the activity's menu area on the UI thread. It posts ActionBarRefreshTask when the
 * activity is a Base_ActionBar_Activity, otherwise OptionsMenuInvalidator.
 */
package org.zenlarix.licensecheck;

import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class ActionBarRefresher implements Runnable {
	final LicenseCheckManager controller;

	ActionBarRefresher(LicenseCheckManager controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller._activity instanceof Base_ActionBar_Activity)
			controller._activity.runOnUiThread(new ActionBarRefreshTask(this));
		else
			controller._activity.runOnUiThread(new OptionsMenuInvalidator(this));
	}
}
