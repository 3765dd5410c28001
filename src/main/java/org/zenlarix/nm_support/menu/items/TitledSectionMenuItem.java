/*
 * Section entry of type TitledSection holding an ordered list of child items. addItem appends and
 * returns this for chaining, and getItems returns the live list, logging an error while it is
 * empty.
 */
package org.zenlarix.nm_support.menu.items;

import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class TitledSectionMenuItem extends BaseMenuItem
{
	public TitledSectionMenuItem addItem(final BaseMenuItem menuItem) {  items.add(menuItem); return this; }
	/**
	 * Returns the resource id kept by the titled constructor, or 0 for a section built untitled.
	 */
	public int GetTitle() { return titleResId; }

	public ArrayList getItems() {
		if (items.size() == 0)
		{
			_logger.error("No items defined");
		}
		return items;
	}
 	public TitledSectionMenuItem()
	{
		// For an untitled section, 0 goes in for the title resource, order, column and layout, and
		// the int 0 selects the resource-id base constructor.
		super(0, 0, 0, 0, MenuItemType.TitledSection);
		titled = false;
	}
	
	public TitledSectionMenuItem(int titleResId, int order, int columnIndex, int layoutId)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.TitledSection);
		this.titleResId = titleResId;
		titled = true;
	}
	
	//region fields
	private Logger _logger = LogManager.getLogger(TitledSectionMenuItem.class);

	private boolean titled = false;
	private ArrayList items = new ArrayList();
 	private int titleResId;
 	//endregion
}
