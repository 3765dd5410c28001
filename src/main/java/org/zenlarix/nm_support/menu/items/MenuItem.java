package org.zenlarix.nm_support.menu.items;

/**
 * The name the sort and metric dialogs use for a menu entry; every entry is a MenuItem2.
 */
public abstract class MenuItem
{
	public abstract MenuItemType getType();
}
