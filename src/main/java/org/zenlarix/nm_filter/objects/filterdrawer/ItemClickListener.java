/*
 * Opens the tapped item's level in the drawer and ignores special items. DrawerFilter attaches it
 * only to rows whose item has children.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
	final DrawerFilter drawer;
	final FilterItem item;

	ItemClickListener(DrawerFilter drawer,final FilterItem item)
	{
		this.drawer =drawer;
		this.item =item;
	}

	@Override
	public void onClick(View third) {
		if (!item.isSpecial())
		{
			drawer.showItem(item);
		}
	}

}
