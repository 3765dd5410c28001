/*
 * Collects menu items for one MenuType in insertion order. addItem returns the builder so calls
 * can be chained, and getItems returns the live list itself.
 */
package org.zenlarix.nm_support.menu.items;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.menu.helper.MenuType;

public class MenuBuilder
{
	public MenuBuilder(MenuType menuType) { this.menuType = menuType; }
	public MenuType getMenuType() { return menuType; }
	public MenuBuilder addItem(final BaseMenuItem menuItem) {  items.add(menuItem); return this; }
	public ArrayList<BaseMenuItem> getItems() {
		// An empty list is only logged as an error, not thrown, so the caller still receives the
		// empty list.
		if (items.size() == 0)
		{
			_logger.error("No items defined");
		}
		return items;
	}
	
	private Logger _logger = LogManager.getLogger(MenuBuilder.class);
	
	private MenuType menuType;
	private ArrayList items = new ArrayList();
}
