/*
 * Invalidates the activity's options menu for activities that aren't a Base_ActionBar_Activity.
 */
package org.zenlarix.licensecheck;

class OptionsMenuInvalidator implements Runnable {
	final ActionBarRefresher owner;

	OptionsMenuInvalidator(ActionBarRefresher owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.controller._activity.invalidateOptionsMenu();
	}
}
