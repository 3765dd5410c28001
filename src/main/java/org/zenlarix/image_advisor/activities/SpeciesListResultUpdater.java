/*
 * Runs on the UI thread with the result of SpeciesListLoadTask. On the first result it creates a
 * SpeciesListAdapter over speciesItems and attaches it to the list view; later results only notify
 * the existing adapter. The loading dialog is hidden last.
 */
package org.zenlarix.image_advisor.activities;

import java.util.ArrayList;

import org.zenlarix.image_advisor.adapters.SpeciesListAdapter;

class SpeciesListResultUpdater implements Runnable {
	final SpeciesListLoadTask task;
	final ArrayList<Object> results;

	
	SpeciesListResultUpdater(SpeciesListLoadTask task, ArrayList<Object> results) {
		this.task = task;
		this.results = results;
	}

	
	@Override
	public void run() {
		// The list is cleared and refilled in place rather than replaced, because an existing
		// adapter was built over this same speciesItems instance.
		this.task.searchListener.activity.speciesItems.clear();
		this.task.searchListener.activity.speciesItems.addAll(this.results);
		if (task.searchListener.activity.speciesAdapter != null) {
			task.searchListener.activity.speciesAdapter
					.notifyDataSetChanged();

		} else {
			task.searchListener.activity.speciesAdapter = new SpeciesListAdapter(task.searchListener.activity.speciesItems, task.searchListener.activity);
			task.searchListener.activity.speciesListView.setAdapter(task.searchListener.activity.speciesAdapter);

		}
		task.searchListener.activity.HideLoadingDialog();
	}
	
	
}
