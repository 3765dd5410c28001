/*
 * Publishes SpeciesSearchTask results on the UI thread by refilling the activity's shared
 * speciesItems list. It then refreshes the existing adapter, or creates and attaches one on first
 * use, and hides the loading dialog. It follows the same steps as SpeciesListResultUpdater, so
 * whichever of the two runs last decides what the list shows.
 */
package org.zenlarix.image_advisor.activities;

import java.util.ArrayList;

import org.zenlarix.image_advisor.adapters.SpeciesListAdapter;

class SpeciesSearchResultUpdater implements Runnable {
	final SpeciesSearchTask task;
	final ArrayList<Object> results;
	
	SpeciesSearchResultUpdater(SpeciesSearchTask task, ArrayList<Object> results) {
		this.task    = task;
		this.results = results;
	}
	
	@Override
	public void run() {
		// publish search result
		task.searchListener.activity.speciesItems.clear();
		task.searchListener.activity.speciesItems
				.addAll(results);
		// create adapter if null
		if (task.searchListener.activity.speciesAdapter != null) {
			task.searchListener.activity.speciesAdapter
					.notifyDataSetChanged();
		} else {
			task.searchListener.activity.speciesAdapter = new SpeciesListAdapter(
					task.searchListener.activity.speciesItems,
					task.searchListener.activity);
			task.searchListener.activity.speciesListView
					.setAdapter(task.searchListener.activity.speciesAdapter);
		}
		// hide progress
		task.searchListener.activity.HideLoadingDialog();
	}

}
