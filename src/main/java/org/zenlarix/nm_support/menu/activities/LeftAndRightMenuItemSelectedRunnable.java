/*
 * Reacts to the item currently held by MenuItemPublisher. It first refreshes the activity's action
 * bar, then starts the item's target activity depending on the item type. Each branch casts the
 * item to the class matching its type, so a mismatch throws ClassCastException.
 */
package org.zenlarix.nm_support.menu.activities;

import android.content.Intent;

import org.zenlarix.nm_support.menu.helper.HelpMode;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.items.CategoryMenuItem;
import org.zenlarix.nm_support.menu.items.ListMenuItem;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;
import org.zenlarix.nm_support.menu.items.RootMenuItem;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;
import org.zenlarix.nm_support.SupportModule;

class LeftAndRightMenuItemSelectedRunnable implements Runnable {
	final Base_LeftAndRightNavigation_Activity activity;
	
	LeftAndRightMenuItemSelectedRunnable(Base_LeftAndRightNavigation_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void run() {
		final BaseMenuItem menuItem = MenuItemPublisher.getInstance().getMenuItem();
		Base_LeftAndRightNavigation_Activity._logger.warn("MenuItemSelected: " + menuItem.getItemType().name());
		
		activity.RefreshActionBar();
		
		Intent intent;
		
		switch (menuItem.getItemType()) {
		case Root:
			RootMenuItem item = (RootMenuItem) menuItem;
			Base_LeftAndRightNavigation_Activity._logger.trace("Root: " + item.getRootType().name());
			
			// Only quiz, guide, more-apps and recipes roots open another activity; all other root
			// types just refresh the action bar.
			if (item.getRootType() == RootType.QUIZ ||
					item.getRootType() == RootType.GUIDE ||
					item.getRootType() == RootType.MOREAPPS ||
					item.getRootType() == RootType.RECIPES) {
				intent = new Intent(activity, item.getTargetClass());
				
				// Recipes roots also carry the show_listtype extra with the value 1.
				if (item.getRootType() == RootType.RECIPES) {
					intent.putExtra("show_listtype", 1);
				}
				
				activity.startActivity(intent);
			}
			break;
		// Settings items are treated as ListMenuItem and always open their target class.
		case Settings:
			ListMenuItem listItem = (ListMenuItem) menuItem;
			intent = new Intent(activity, listItem.getTargetClass());
			activity.startActivity(intent);
			break;
		case Help:
			CategoryMenuItem helpItem = (CategoryMenuItem) menuItem;
			intent = new Intent(activity, helpItem.getTargetClass());
			// Manual help mode adds the configured intro mode's default name as nmbase_intromode.
			// Other help modes start the target without it.
			if (helpItem.getHelpMode() == HelpMode.MANUAL) {
				intent.putExtra("nmbase_intromode", SupportModule.getInstance().getConfig().getIntroMode().getDefaultValue().GetName());
			}
			activity.startActivity(intent);
			break;
		// Any other item type gets nothing beyond the action bar refresh.
		default:
			break;
		}
		
	}
}
