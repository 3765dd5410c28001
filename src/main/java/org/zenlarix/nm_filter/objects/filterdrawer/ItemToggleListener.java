/*
 * Toggles a non-special leaf and publishes the root's full selected id set, with its resettable
 * flag, to the click filter state. It then updates the reset button and redraws the current level
 * so the rows show the new selection.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.view.View;

import java.util.HashSet;

class ItemToggleListener implements View.OnClickListener
{
	final DrawerFilter drawer;
	final FilterItem item;

	ItemToggleListener(DrawerFilter drawer,final FilterItem item)
	{
		this.drawer =drawer;
		this.item =item;
	}

	@Override
	public void onClick(View v) {
		if (!item.isSpecial())
		{
			item.toggleSelection();

			HashSet ids =drawer.rootItem.getSelectedIds();

			DrawerFilter._logger.debug("============ SetItem "+ids.size());
			drawer.filterState.clickfilterState.setSelected(ids, drawer.rootItem.isResettable());
			drawer.updateResetVisibility();
			drawer.showItem(drawer.currentItem);
		}
	}

}
