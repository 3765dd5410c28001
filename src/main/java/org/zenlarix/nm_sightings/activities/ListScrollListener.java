/*
 * List counterpart of GridScrollListener that tracks listLastVisibleItem. It toggles
 * pull-to-refresh by mode and scroll position and calls loadMore once the list end is reached.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.AbsListView;

import org.zenlarix.nm_support.menu.helper.SightingsMode;

class ListScrollListener implements AbsListView.OnScrollListener {
	final NMSightings_StGv_SightingsListActivity activity;
	final boolean loadMoreEnabled;

	ListScrollListener(
			NMSightings_StGv_SightingsListActivity activity,
			boolean loadMoreEnabled) {
		super();
		this.activity = activity;
		this.loadMoreEnabled = loadMoreEnabled;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Because && binds tighter than ||, this disables refresh for MEMBERLIKED, and for
		// MYSIGHTINGS only when a species id is set.
		if (this.activity.sightingsMode == SightingsMode.MEMBERLIKED
				|| this.activity.sightingsMode == SightingsMode.MYSIGHTINGS
				&& this.activity.speciesId != null) {
			activity.listRefreshLayout.setEnabled(false);
		} else {
			int topRowVerticalPosition = (this.activity.listView == null || this.activity.listView
					.getChildCount() == 0) ? 0 : this.activity.listView
					.getChildAt(0).getTop();
			activity.listRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
		}
		// The flag is fixed at construction. E.g. 10 + 8 = 18 of 18: loadMore fires once and
		// stores 18, and fires again only after the count changes or the marker is reset.
		if (this.loadMoreEnabled) {
			int lastVisibleItem = firstVisibleItem + visibleItemCount;
			if (lastVisibleItem == totalItemCount) {
				if (this.activity.listLastVisibleItem != lastVisibleItem){
					NMSightings_StGv_SightingsListActivity._logger.debug("Last item visible in listview!");
					this.activity.listLastVisibleItem = lastVisibleItem;
					this.activity.loadMore();
				}
			}
		}
	}
}
