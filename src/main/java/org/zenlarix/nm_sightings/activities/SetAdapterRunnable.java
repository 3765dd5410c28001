/*
 * Last, UI-thread step of the DisplayResultRunnable chain, reaching it through three parent links.
 * It clears the display and applies the static sort mode to both adapters. It then either replaces
 * their items or appends the new page while keeping each view's scroll position. Finally it stops
 * the refresh spinner, re-enables load-more and hides the loading dialog.
 */
package org.zenlarix.nm_sightings.activities;

import android.os.Parcelable;

class SetAdapterRunnable implements Runnable {
	final ImageLoadRunnable parent;

	SetAdapterRunnable(ImageLoadRunnable imageLoadRunnable) {
		super();
		this.parent = imageLoadRunnable;
	}

	@Override
	public void run() {
		parent.parent.parent.activity.clearDisplayedSightings();
		NMSightings_StGv_SightingsListActivity._logger.debug("SetAdapter- IsShown:"
				+ parent.parent.parent.activity.isLoadingDialogVisible()
				+ " - Has? "
				+ parent.parent.parent.activity.hasLoadingDialog());
		parent.parent.parent.activity.listAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		parent.parent.parent.activity.gridAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		// On refresh the page replaces the adapters' contents; otherwise it is appended as the
		// next page.
		if (parent.parent.parent.refresh) {
			parent.parent.parent.activity.listAdapter
					.setItems(parent.parent.parent.result.getSightingsList());
			parent.parent.parent.activity.gridAdapter
					.setItems(parent.parent.parent.result.getSightingsList());
		} else {
			// Saving each view's state before addItems and restoring it after keeps the scroll
			// position where the user was when the page was appended.
			Parcelable state = parent.parent.parent.activity.listView.onSaveInstanceState();
			parent.parent.parent.activity.listAdapter
					.addItems(parent.parent.parent.result.getSightingsList());
			parent.parent.parent.activity.listView.onRestoreInstanceState(state);

			state = parent.parent.parent.activity.gridView.onSaveInstanceState();
			parent.parent.parent.activity.gridAdapter
					.addItems(parent.parent.parent.result.getSightingsList());
			parent.parent.parent.activity.gridView.onRestoreInstanceState(state);
		}

		// Only a refresh stops the spinner, and only on the current mode's layout.
		switch (parent.parent.parent.activity.viewMode) {
		case LIST:
			if (parent.parent.parent.refresh) {
				parent.parent.parent.activity.listRefreshLayout
						.setRefreshing(false);
			}
			break;
		case GRID:
			if (parent.parent.parent.refresh) {
				parent.parent.parent.activity.gridRefreshLayout
						.setRefreshing(false);
			}
			break;
		default:
			break;
		}
		parent.parent.parent.activity.setLoadMoreEnabled(true);
		NMSightings_StGv_SightingsListActivity._logger.debug("Hide LoadingDialog!- IsShown:"
				+ parent.parent.parent.activity.isLoadingDialogVisible()
				+ " - Has? "
				+ parent.parent.parent.activity.hasLoadingDialog());
		parent.parent.parent.activity.HideLoadingDialog();
		NMSightings_StGv_SightingsListActivity._logger.debug("Done Displaying!- "
				+ parent.parent.parent.activity.gridRefreshLayout.isEnabled());

	}
}
