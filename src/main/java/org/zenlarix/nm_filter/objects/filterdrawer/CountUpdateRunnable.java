/*
 * Writes the drawer's count as "matches/total" into its count view. With 40 ids in all and 12
 * selected while the filter is active, it shows "12/40"; when the filter is inactive it shows
 * "40/40".
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;

class CountUpdateRunnable implements Runnable
{
	final DrawerFilter drawer;

	CountUpdateRunnable(final DrawerFilter drawer)
	{
		this.drawer =drawer;
	}

	@Override
	public void run() {
		int totalCount = NMFilter_DataProvider.getInstance().getAllIds().size();
		int matchCount = drawer.filterState.isActive() ? drawer.filterState.selectedIdsState.getIds().size() : totalCount;
		drawer.countView.setText(matchCount+"/"+totalCount);
	}

}
