package org.zenlarix.nm_sightings.activities;

/**
 * Replaces both adapters' content with the refreshed result, then hides the dialog with load-more
 * off.
 */
class ApplyAdapterRunnable implements Runnable {
	final LoadSightingsAsyncRunnable parent;

	ApplyAdapterRunnable(LoadSightingsAsyncRunnable loadSightingsAsyncRunnable) {
		super();
		this.parent = loadSightingsAsyncRunnable;
	}

	@Override
	public void run() {
		parent.parent.activity.listAdapter.setSortOption(NMSightings_StGv_SightingsListActivity.sortOption);
		parent.parent.activity.gridAdapter.setSortOption(NMSightings_StGv_SightingsListActivity.sortOption);
		parent.parent.activity.listAdapter.setSightings(parent.parent.result
				.getSightings());
		parent.parent.activity.gridAdapter.setSightings(parent.parent.result
				.getSightings());
		// The switch has only a default branch, so these steps run for every view mode.
		switch (parent.parent.activity.listViewMode) {
		default:
			parent.parent.activity.HideLoadingDialog();
			parent.parent.activity.setLoadMoreEnabled(false);
			NMSightings_StGv_SightingsListActivity._logger.debug("Done Displaying!");
		}

	}
}
