/*
 * UI-thread end of the member-sightings chain (MemberSightingsLoadedRunnable, then
 * LoadSightingsRunnable, then this). It rebuilds the shown list from the module's local sightings
 * map, not from the fetched result. It filters that list by species, sorts it with
 * SightingComparator and gives the same list to both adapters before ending the refresh and
 * loading states.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;

class DisplaySightingsRunnable implements Runnable {
	final LoadSightingsRunnable parent;

	DisplaySightingsRunnable(LoadSightingsRunnable loadSightingsRunnable) {
		super();
		this.parent = loadSightingsRunnable;
	}

	@Override
	public void run() {
		parent.parent.activity.clearDisplayedSightings();
		ArrayList<Sighting> sightings = new ArrayList<Sighting>();
		LinkedHashMap<Integer, Sighting> allMembersSightings = SightingsModule.getInstance().getAllMySightings();
		for (Integer id : allMembersSightings.keySet()) {
			Sighting sighting = allMembersSightings.get(id);

			// A null speciesId keeps every sighting; otherwise only sightings whose species id
			// equals its int value are kept.
			if (parent.parent.activity.speciesId != null) {
				if (sighting.getSpeciesId() == parent.parent.activity.speciesId
						.intValue()) {
					sightings.add(sighting);
				}
			} else {
				sightings.add(sighting);
			}
		}
		// The comparator reads the static listSort, the same value the adapters get just below.
		Collections.sort(sightings, new SightingComparator(this));

		parent.parent.activity.listAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		parent.parent.activity.gridAdapter.setSortMode(NMSightings_StGv_SightingsListActivity.listSort);
		parent.parent.activity.listAdapter.setItems(sightings);
		parent.parent.activity.gridAdapter.setItems(sightings);

		// Only the current mode's layout stops its spinner; any other mode leaves both spinners
		// running.
		switch (parent.parent.activity.viewMode) {
		case LIST:
			parent.parent.activity.listRefreshLayout.setRefreshing(false);
			break;
		case GRID:
			parent.parent.activity.gridRefreshLayout.setRefreshing(false);
			break;

		default:
			break;
		}
		// Both layouts are hidden and then shown again in the same pass, so both end up visible.
		parent.parent.activity.listRefreshLayout.setVisibility(View.GONE);
		parent.parent.activity.gridRefreshLayout.setVisibility(View.GONE);
		parent.parent.activity.listRefreshLayout.setVisibility(View.VISIBLE);
		parent.parent.activity.gridRefreshLayout.setVisibility(View.VISIBLE);

		parent.parent.activity.setLoadMoreEnabled(true);
		parent.parent.activity.HideLoadingDialog();
		NMSightings_StGv_SightingsListActivity._logger.debug("Done Displaying! ");
	}
}
