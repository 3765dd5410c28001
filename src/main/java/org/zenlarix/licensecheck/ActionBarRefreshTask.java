/*
 * Calls RefreshActionBar on the controller's activity, which ActionBarRefresher posts only when
 * that activity is a Base_ActionBar_Activity.
 */
package org.zenlarix.licensecheck;

import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

class ActionBarRefreshTask implements Runnable {
	final ActionBarRefresher owner;

	ActionBarRefreshTask(ActionBarRefresher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		((Base_ActionBar_Activity) this.owner.controller._activity).RefreshActionBar();
	}
}
