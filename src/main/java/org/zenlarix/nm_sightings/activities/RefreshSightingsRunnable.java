/*
 * Starts the refresh chain for a new sightings list. It resets both load-more markers. On a null
 * result it hides the dialog and turns load-more off; otherwise it relabels the dialog and starts
 * LoadSightingsAsyncRunnable on a new thread.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;

class RefreshSightingsRunnable implements Runnable {
	final NMSightings_StGv_SightingsListActivity activity;
	final CachedSightingsList result;

	RefreshSightingsRunnable(
			NMSightings_StGv_SightingsListActivity activity,
			CachedSightingsList result) {
		super();
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.listLastVisibleItem = 0;
		activity.gridLastVisibleItem = 0;
		if (result == null) {
			activity.HideLoadingDialog();
			activity.setLoadMoreEnabled(false);
		} else {
			activity.updateLoadingDialog(activity.getResources().getString(
					StringResourceIds.nm_base_load_image));
			new Thread(new LoadSightingsAsyncRunnable(this)).start();
		}
	}

}
