/*
 * Connects the search field to the species list, storing the query on the activity and rebuilding
 * the list through onSpeciesListResult(null). Non-blank text takes effect only on submit. While
 * typing, only clearing the text matters, and it restores the unfiltered list. Both paths do
 * nothing until activity.speciesList has been loaded.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.SearchView;

import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;

class SpeciesSearchListener implements SearchView.OnQueryTextListener
{
	final NMSightings_SpeciesListActivity activity;
	final SearchView searchView;

	SpeciesSearchListener(NMSightings_SpeciesListActivity activity, SearchView searchView)
	{
		this.activity = activity;
		this.searchView = searchView;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		NMSightings_SpeciesListActivity._logger.debug("SEARCH onQueryTextSubmit: " + query);
		boolean handled;
		// Before the list loads, the submit is reported unhandled, so the SearchView keeps its
		// default behaviour.
		if (activity.speciesList != null)
		{
			activity.searchQuery = query;
			activity.onSpeciesListResult((ImageAdvisorList) null);
			// Drops focus from the search field once the list has been rebuilt.
			searchView.clearFocus();
			handled = true;

		} else
		{
			NMSightings_SpeciesListActivity._logger.debug("SpeciesList is NULL Cannot search!");
			handled = false;
		}
		return handled;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		NMSightings_SpeciesListActivity._logger.debug("SEARCH onQueryTextChange: " + newText);
		boolean handled = true;
		// Example: "  " becomes "" once the spaces are removed, so it resets. The stored query
		// stays "  ", which SpeciesFilterRunnable also treats as no query.
		if (newText == null || newText.replaceAll(" ", "").equals(""))
		{
			// an emptied query shows the unfiltered list again
			if (activity.speciesList != null)
			{
				activity.searchQuery = newText;
				activity.onSpeciesListResult((ImageAdvisorList) null);
				// The clear is reported unhandled; any other text, and a blank one before the list
				// has loaded, returns true.
				handled = false;
			}
		}
		return handled;
	}
}
