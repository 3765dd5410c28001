/*
 * Builds the unfiltered species list off the UI thread; SpeciesSearchQueryListener starts it when
 * the search text is cleared. The result always begins with a "#" string and a flagged "other
 * species" entry. These are followed by the indexed species from AdvisorState: all of them when
 * showAllSpecies is set, otherwise only those whose ids are in selectedSpeciesIds. The list is
 * handed to SpeciesListResultUpdater through runOnUiThread.
 */
package org.zenlarix.image_advisor.activities;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.model.SpeciesList;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesListLoadTask implements Runnable {
	final SpeciesSearchQueryListener searchListener;

	
	SpeciesListLoadTask(SpeciesSearchQueryListener searchListener) {
		this.searchListener = searchListener;
	}

	
	@Override
	public void run() {
		// load all indexed species in new thread
		final ArrayList<Object> newItemsListTaskResult = new ArrayList<Object>();
		// The UUID is random on every run, so this entry never matches a real species and gets a
		// new id on each reload.
		JsonSpecies otherSpecies = new JsonSpecies("",
				null, UUID.randomUUID(),
				searchListener.activity.getResources().getString(StringResourceIds.nmia_otherspecies),
				"", "");
		otherSpecies.markFlagged();
		newItemsListTaskResult.add("#");
		newItemsListTaskResult.add(otherSpecies);
		if(this.searchListener.activity.showAllSpecies){newItemsListTaskResult.addAll(AdvisorState.getSubmissions().getIndexedSpecies());}
		else {
			// The chosen species and every genus from getSpeciesList are wrapped in a new
			// SpeciesList, built with the current time in milliseconds. This lets
			// getIndexedSpecies index the subset the same way as the full list.
			final SpeciesList userDefinedGenuses = new SpeciesList();
			final ArrayList<JsonSpecies> userDefinedSpecies = new ArrayList<JsonSpecies>();
			for(JsonSpecies species: AdvisorState.getSubmissions()){
				if(this.searchListener.activity.selectedSpeciesIds.contains(species.GetId())){userDefinedSpecies.add(species);}
				}
			final ArrayList<JsonGenus> userDefinedGenus = new ArrayList<JsonGenus>();
			for(JsonGenus species: AdvisorState.getSpeciesList()){
				userDefinedGenus.add(species);
				}
			userDefinedGenuses.loadResponse(new org.zenlarix.image_advisor.model.SpeciesResponse(userDefinedSpecies,userDefinedGenus,new Date().getTime()));
			newItemsListTaskResult.addAll(userDefinedGenuses.getIndexedSpecies());
			}
		// publish result
		searchListener.activity.runOnUiThread(new SpeciesListResultUpdater(this, newItemsListTaskResult));
	}

	
}
