/*
 * Starts the member-sightings display chain once a list arrives. It resets both load-more markers.
 * On a null result it ends the loading state; otherwise it relabels the dialog and hands image
 * loading to LoadSightingsRunnable.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;

class MemberSightingsLoadedRunnable implements Runnable {
	final NMSightings_StGv_SightingsListActivity activity;
	final CachedSightingsList result;

	MemberSightingsLoadedRunnable(
			NMSightings_StGv_SightingsListActivity activity,
			CachedSightingsList result) {
		super();
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		NMSightings_StGv_SightingsListActivity._logger.info("DoAfter_GetMemberSightingsList from ListActivity!");

		activity.listLastVisibleItem = 0;
		activity.gridLastVisibleItem = 0;
		if (result == null) {
			// Result is null exit here!
			activity.HideLoadingDialog();
			activity.setLoadMoreEnabled(true);
		} else {
			activity.updateLoadingDialog(activity.getResources().getString(
					StringResourceIds.nm_base_load_image));
			// Each call starts a new plain Thread; nothing here keeps or cancels it.
			new Thread(new LoadSightingsRunnable(this)).start();
		}

	}
}
