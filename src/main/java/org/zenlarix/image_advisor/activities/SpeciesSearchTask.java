/*
 * Filters species for a submitted query off the UI thread. Like the list load, it starts with a
 * "#" string and a flagged "other species" entry. It then adds the result of
 * filterAndIndex(query), run over all species when showAllSpecies is set and otherwise over only
 * those in selectedSpeciesIds. The list is posted to SpeciesSearchResultUpdater through
 * runOnUiThread.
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

class SpeciesSearchTask implements Runnable {
	final SpeciesSearchQueryListener searchListener;
	final String query;
	

	SpeciesSearchTask(SpeciesSearchQueryListener searchListener, String query) {
		this.searchListener = searchListener;
		this.query = query;
	}
	

	@Override
	public void run() {
		final ArrayList<Object> filterTaskResult = new ArrayList<Object>();
		JsonSpecies otherSpecies = new JsonSpecies("",
				null, UUID.randomUUID(),
				searchListener.activity.getResources().getString(StringResourceIds.nmia_otherspecies),
				"", "");
		// The "other species" entry is added before filtering, so it is shown for every query,
		// even one that matches nothing.
		otherSpecies.markFlagged();
		filterTaskResult.add("#");
		filterTaskResult.add(otherSpecies);
		if(this.searchListener.activity.showAllSpecies){filterTaskResult.addAll(AdvisorState.getSubmissions().filterAndIndex(this.query));}
		else {
			// A temporary SpeciesList is built from the selected species, every genus from
			// getSpeciesList and the current time in milliseconds, so filterAndIndex searches only
			// that subset.
			final SpeciesList filterList = new SpeciesList();
			final ArrayList<JsonSpecies> userDefinedSpecies = new ArrayList<JsonSpecies>();
			for(JsonSpecies species: AdvisorState.getSubmissions()){
				if(this.searchListener.activity.selectedSpeciesIds.contains(species.GetId())){userDefinedSpecies.add(species);}
				}
			final ArrayList<JsonGenus> userDefinedGenus = new ArrayList<JsonGenus>();
			for(JsonGenus species: AdvisorState.getSpeciesList()){
				userDefinedGenus.add(species);
				}
			filterList.loadResponse(new org.zenlarix.image_advisor.model.SpeciesResponse(userDefinedSpecies,userDefinedGenus,new Date().getTime()));
			filterTaskResult.addAll(filterList.filterAndIndex(this.query));
			}
		// publish resut
		searchListener.activity.runOnUiThread(new SpeciesSearchResultUpdater(this, filterTaskResult));
	}
	

}
