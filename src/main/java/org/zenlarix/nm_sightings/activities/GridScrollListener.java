/*
 * Grid scroll handler that decides whether pull-to-refresh is allowed and calls loadMore when the
 * last item comes into view. It shares gridLastVisibleItem with the result runnables, which reset
 * it to 0.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.AbsListView;

import org.zenlarix.nm_support.menu.helper.SightingsMode;

class GridScrollListener implements AbsListView.OnScrollListener {
	final NMSightings_StGv_SightingsListActivity activity;
	final boolean loadMoreEnabled;

	GridScrollListener(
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
		// Because && binds tighter than ||, refresh is blocked for MEMBERLIKED, and for
		// MYSIGHTINGS only when a species id is set.
		if (this.activity.sightingsMode == SightingsMode.MEMBERLIKED
				|| this.activity.sightingsMode == SightingsMode.MYSIGHTINGS
				&& this.activity.speciesId != null) {
			activity.gridRefreshLayout.setEnabled(false);
		} else {
			// A missing or empty grid counts as top 0; a negative top means the first child is
			// partly scrolled off, so refresh stays disabled.
			int topRowVerticalPosition = (this.activity.gridView == null || this.activity.gridView
					.getChildCount() == 0) ? 0 : this.activity.gridView
					.getChildAt(0).getTop();
			activity.gridRefreshLayout
					.setEnabled(topRowVerticalPosition >= 0);
		}
		if (this.loadMoreEnabled) {
			int lastVisibleItem = firstVisibleItem + visibleItemCount;
			// E.g. 15 + 5 = 20 of 20 items: loadMore runs once and stores 20, then stays silent
			// until the count or the marker changes.
			if (lastVisibleItem == totalItemCount) {
				if (this.activity.gridLastVisibleItem != lastVisibleItem) { 
					NMSightings_StGv_SightingsListActivity._logger.debug("Last item visible in gridview!");
					this.activity.gridLastVisibleItem = lastVisibleItem;
					this.activity.loadMore();
				}
			}
		}
	}
}
