/*
 * Rebuilds activity.items, the rows of the species list, from the activity's current mode,
 * genus/kingdom filter and search query, then posts ListClickContext to the UI thread to display
 * them. Three cases are handled: menu enabled with showAll, menu enabled without it, and menu
 * disabled. Every case first adds the unknown-species entries and then appends to items without
 * clearing it. Two paths also replace activity.speciesList with a narrowed list, so later runs
 * start from that smaller list. A query counts as given only when it is non-null and not made
 * solely of spaces.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.zenlarix.image_advisor.model.SpeciesList;
import org.zenlarix.image_advisor.model.SpeciesResponse;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.ImageAdvisorList;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class SpeciesFilterRunnable implements Runnable
{
	final NMSightings_SpeciesListActivity activity;

	SpeciesFilterRunnable(NMSightings_SpeciesListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (activity.menuEnabled)
		{
			// showAll draws from the full filtered species list instead of the ids in
			// activity.speciesIds.
			if (activity.showAll)
			{
				activity.addUnknownSpecies(activity.items);
				// A genus filter needs both genus and kingdom; with either one null, no genus
				// filtering happens.
				if (activity.genus != null && activity.kingdom != null)
				{
					ArrayList<JsonSpecies> closeSpecies = new ArrayList<>();
					ArrayList speciesFromList = new ArrayList<>();
					if (activity.searchQuery != null && !activity.searchQuery.equals("")
							&& !activity.searchQuery.replace(" ", "").equals(""))
					{
						// Only JsonSpecies entries survive the loop below, so any header objects
						// from these lists are dropped.
						speciesFromList.addAll(activity.getFilteredSpeciesList().searchSpecies(activity.searchQuery));
					} else
					{
						speciesFromList.addAll(activity.getFilteredSpeciesList().getSpeciesWithHeaders());
					}
					for (Object o : speciesFromList)
					{
						if (o instanceof JsonSpecies)
						{
							JsonSpecies s = (JsonSpecies) o;
							// Case-insensitive match on both fields. Example: genus "Amanita" and
							// kingdom "fungi" keep a species with genus "AMANITA" and kingdom
							// "Fungi".
							if (activity.genus.toLowerCase().equals(s.getGenus().toLowerCase())
									&& activity.kingdom.toLowerCase().equals(s.getKingdom().toLowerCase()))
							{
								closeSpecies.add(s);
							}
						}
					}
					SpeciesList sL = new SpeciesList();
					sL.loadResponse(new SpeciesResponse(closeSpecies, null, new Date().getTime()));
					// Replaces the activity's list with the matches, then reads them back with
					// headers into items.
					activity.speciesList.replaceSpecies(new ImageAdvisorList(0l, sL));
					activity.items.addAll(activity.speciesList.getSpeciesWithHeaders());
				} else
				{
					if (activity.searchQuery != null && !activity.searchQuery.equals("")
							&& !activity.searchQuery.replace(" ", "").equals(""))
					{
						activity.items.addAll(activity.getFilteredSpeciesList().searchSpecies(activity.searchQuery));
					} else
					{
						activity.items.addAll(activity.getFilteredSpeciesList().getSpeciesWithHeaders());
					}
				}
			} else
			{
				SpeciesList speciesToShow = new SpeciesList();
				ArrayList<JsonSpecies> similarSpecies = new ArrayList<>();
				// Without showAll, only species whose ids appear in activity.speciesIds are
				// candidates.
				for (JsonSpecies s : (ArrayList<JsonSpecies>) SightingsModule.getInstance().getImageAdvisorList()
						.getSpeciesList())
				{
					if (activity.speciesIds.contains(s.GetId())) similarSpecies.add(s);
				}
				HashMap<String, JsonGenus> genera = new HashMap<String, JsonGenus>();
				// Indexes the advisor's genera by Latin name so each species can look up its genus
				// and kingdom.
				for (JsonGenus g : (Iterable<JsonGenus>) AdvisorState.getSpeciesList())
					genera.put(g.getLatinName(), g);
				ArrayList<JsonSpecies> finalList = new ArrayList<>();
				if (activity.genus != null && activity.kingdom != null)
				{
					// This loop walks the full sorted list, not similarSpecies. A species is
					// dropped only when its genus is known and differs from the filter in name or
					// kingdom; species with an unknown genus are kept.
					for (JsonSpecies species : (ArrayList<JsonSpecies>) activity.getSortedSpeciesList().getSpeciesList())
					{
						if (genera.containsKey(species.getGenusName()))
						{
							JsonGenus g = genera.get(species.getGenusName());

							if (g != null)
							{
								if (g.getLatinName().toLowerCase().equals(activity.genus.toLowerCase())
										&& g.getKingdom().toLowerCase().equals(activity.kingdom.toLowerCase()))
									finalList.add(species);
							} else
							{
								finalList.add(species);
							}
						} else
						{
							finalList.add(species);
						}
					}
				} else
				{
					// With no genus filter, exactly the id-matched species are shown.
					finalList.addAll(similarSpecies);
				}
				speciesToShow.loadResponse(new SpeciesResponse(finalList, null, new Date().getTime()));
				activity.addUnknownSpecies(activity.items);
				if (activity.searchQuery != null && !activity.searchQuery.equals("")
						&& !activity.searchQuery.replace(" ", "").equals(""))
				{
					// With a query, the list is filtered and indexed; otherwise all entries are
					// indexed.
					activity.items.addAll(speciesToShow.filterAndIndex(activity.searchQuery));
				} else
				{
					activity.items.addAll(speciesToShow.getIndexedSpecies());
				}
			}

		} else
		{
			// With the menu disabled, the mode flags are ignored and only the optional
			// genus/kingdom filter applies to the activity's own list.
			activity.addUnknownSpecies(activity.items);

			ArrayList<JsonSpecies> closeSpecies = new ArrayList<>();

			if (activity.genus != null && activity.kingdom != null)
			{
				for (JsonSpecies s : (ArrayList<JsonSpecies>) activity.speciesList.getSpeciesList())
				{
					if (activity.genus.toLowerCase().equals(s.getGenus().toLowerCase())
							&& activity.kingdom.toLowerCase().equals(s.getKingdom().toLowerCase()))
					{
						closeSpecies.add(s);
					}
				}
				// Narrows activity.speciesList itself, so the matches persist beyond this run.
				activity.speciesList.replaceSpecies(new ImageAdvisorList(0l, closeSpecies));
			}
			activity.items.addAll(activity.speciesList.getSpeciesWithHeaders());
		}
		NMSightings_SpeciesListActivity._logger.debug("SpeciesList: " + activity.items.size());
		// The adapter and views are touched only inside ListClickContext, on the UI thread.
		activity.runOnUiThread(new ListClickContext(this));
	}
}
