/*
 * Logs the item currently held by the shared MenuItemPublisher, then asks the given activity to
 * refresh its action bar.
 */
package org.zenlarix.nm_support.menu.activities;

import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

class ActionBarRefreshRunnable implements Runnable {
	final Base_ActionBar_Activity activity;
	
	ActionBarRefreshRunnable(Base_ActionBar_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void run() {
		// The publisher must already hold an item here, because its type is read for the log line
		// without a null check.
		final BaseMenuItem menuItem = MenuItemPublisher.getInstance().getMenuItem();
		Base_ActionBar_Activity._logger.trace("MenuItemSelected: " + menuItem.getItemType().name() + " from " + this.getClass().getSimpleName());
		activity.RefreshActionBar();
	}
}
