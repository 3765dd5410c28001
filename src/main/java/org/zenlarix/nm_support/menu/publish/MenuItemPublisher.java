/*
 * Keeps one shared publisher that stores the latest menu item and notifies subscribers each time
 * one is set, so they can read it back through getMenuItem.
 */
package org.zenlarix.nm_support.menu.publish;

import org.zenlarix.nm_support.events.Broadcaster;
import org.zenlarix.nm_support.menu.items.BaseMenuItem;

public class MenuItemPublisher extends Broadcaster {

	private static MenuItemPublisher instance;
	
	public static MenuItemPublisher getInstance() {
		return instance;
	}

	private MenuItemPublisher() {}

	@Override
	public void notifySubscribers() {
		super.notifySubscribers();
	}

	@Override
	public void subscribeOnMain(Runnable runnable) {
		super.subscribeOnMain(runnable);
	}

	private BaseMenuItem menuItem;
	
	public void setMenuItem(BaseMenuItem menuItem) {
		this.menuItem = menuItem;
		// A null item throws here, after being stored but before subscribers are notified.
		_logger.trace("Publish " + this.menuItem.getItemType().name());
		notifySubscribers();
	}

	public BaseMenuItem getMenuItem() {
		return menuItem;
	}
	
	static {
		// Created at class load, so getInstance never returns null.
		instance = new MenuItemPublisher();
	}
}
