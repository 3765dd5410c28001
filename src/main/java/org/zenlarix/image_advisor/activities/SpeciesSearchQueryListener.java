/*
 * Drives the species search box. Submitting a query starts a SpeciesSearchTask thread, and
 * clearing the text starts a SpeciesListLoadTask thread to restore the full list. Both paths show
 * the loading dialog first and do nothing when AdvisorState.getSubmissions() is null.
 */
package org.zenlarix.image_advisor.activities;

import android.widget.SearchView;

import org.zenlarix.image_advisor.request_task.AdvisorState;

class SpeciesSearchQueryListener implements SearchView.OnQueryTextListener  {
	final SpeciesListActivity activity;
	
	SpeciesSearchQueryListener(SpeciesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		activity._logger.debug("SEARCH onQueryTextSubmit: " + query);
		if (AdvisorState.getSubmissions() != null) {
			activity.ShowLoadingDialog();
			final Thread searchThread = new Thread(new SpeciesSearchTask(this, query));
			searchThread.start();
		} else {
			activity._logger.debug("SpeciesList is NULL Cannot search!");
		}
		// Returning false lets the SearchView also run its default submit handling.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		activity._logger.debug("SEARCH onQueryTextChange: " + newText);
		// Only null text or text made solely of ordinary spaces counts as cleared. Typing any
		// other text triggers no filtering; only a submit does.
		if (newText == null || newText.replaceAll(" ", "").equals("")) {
			if (AdvisorState.getSubmissions() != null) {
				activity.ShowLoadingDialog();
				new Thread(new SpeciesListLoadTask(this)).start();
			}
		}
		return true;
	}
	
	
}
