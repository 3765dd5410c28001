/*
 * Entry point of the chain that shows a fetched sightings page. On a null result it just ends the
 * loading state. Otherwise it relabels the dialog and posts PostDrawerLayoutRunnable, which starts
 * ImageLoadRunnable on a worker thread, which posts SetAdapterRunnable back to the UI thread.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;

class DisplayResultRunnable implements Runnable {
	final NMSightings_StGv_SightingsListActivity activity;
	final boolean refresh;
	final CachedSightingsList result;

	DisplayResultRunnable(NMSightings_StGv_SightingsListActivity activity,
			CachedSightingsList result, boolean refresh) {
		super();
		this.activity = activity;
		this.result = result;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		// Resetting both markers to 0 lets the scroll listeners call loadMore again at the list
		// end, even at the same item count.
		activity.listLastVisibleItem = 0;
		activity.gridLastVisibleItem = 0;

		if (result == null) {
			// Result is null exit here!
			activity.HideLoadingDialog();
			activity.setLoadMoreEnabled(true);

		} else {
			NMSightings_StGv_SightingsListActivity._logger.debug("DoAfter - IsShown:"
					+ activity.isLoadingDialogVisible() + " - Has? "
					+ activity.hasLoadingDialog());
			activity.updateLoadingDialog(activity.getResources().getString(
					StringResourceIds.nm_base_load_image));

			NMSightings_StGv_SightingsListActivity._logger.debug("SetOrShowLoadingMessage - IsShown:"
					+ activity.isLoadingDialogVisible() + " - Has? "
					+ activity.hasLoadingDialog());
			// Load the images shortly after posting to the drawer layout
			activity.GetDrawerLayout().postDelayed(new PostDrawerLayoutRunnable(this), 10L);
		}
	}
}
