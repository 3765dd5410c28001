/*
 * Final UI-thread step of the refresh chain that RefreshSightingsRunnable starts. After
 * LoadSightingsAsyncRunnable has loaded images on a worker thread, it gives the result list to
 * both the list and grid adapters under the static sort mode.
 */
package org.zenlarix.nm_sightings.activities;

class ApplyAdapterRunnable implements Runnable {
	final LoadSightingsAsyncRunnable parent;

	ApplyAdapterRunnable(LoadSightingsAsyncRunnable loadSightingsAsyncRunnable) {
		super();
		this.parent = loadSightingsAsyncRunnable;
	}

	@Override
	public void run() {
		parent.parent.activity.listAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		parent.parent.activity.gridAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		parent.parent.activity.listAdapter.setItems(parent.parent.result
				.getSightingsList());
		parent.parent.activity.gridAdapter.setItems(parent.parent.result
				.getSightingsList());
		// The switch has only a default branch, so every view mode hides the dialog and turns
		// load-more off.
		switch (parent.parent.activity.viewMode) {
		default:
			parent.parent.activity.HideLoadingDialog();
			parent.parent.activity.setLoadMoreEnabled(false);
			NMSightings_StGv_SightingsListActivity._logger.debug("Done Displaying!");
		}

	}
}
