/*
 * Holds the loaded species and turns them into sectioned lists. loadResponse replaces the contents
 * and records the response's last-modified time in the shared AdvisorState. getIndexedSpecies
 * sorts all species by name and inserts a one-character String header before each new initial;
 * filterAndIndex does the same for species whose display or Latin name contains a filter, ignoring
 * case. Returned lists mix String headers and JsonSpecies items, so consumers must check each
 * element's type.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;
import java.util.Collections;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SpeciesList extends ArrayList<JsonSpecies> {




    public ArrayList searchDatabase(String searchString, String order){

        return SettingsHolder.getInstance().getSettings().getSettingsStore().search(searchString, order);
    }

    /**
     * Matches only the Latin name, case-insensitively, by lowering both sides; returns null when
     * nothing matches.
     */
    public JsonSpecies findSpeciesByName(String name){

        for(JsonSpecies jsonSpecies : this){

            if(jsonSpecies.getLatinName().toLowerCase().equals(name.toLowerCase())){
                return jsonSpecies;
            }
        }
        return null;
    }


    public ArrayList getIndexedSpecies(){

        // order by name
        ArrayList nameOrderedDatabase = new ArrayList();
        nameOrderedDatabase.addAll(this);
        Collections.sort(nameOrderedDatabase, new NameOrderComparator(this));

        // index by name
        ArrayList indexedDatabase = new ArrayList();
        // Starting from a single space means the first species gets a header unless its name
        // itself begins with a space.
        String indexString = " ";
        for (JsonSpecies species : (ArrayList<JsonSpecies>) nameOrderedDatabase) {

            String speciesName = species.GetName();
            if (speciesName == null || speciesName.equals("")) {
                speciesName = species.getLatinName();
            }

            // Example: names "Ash", "Aspen", "Beech" give "A", Ash, Aspen, "B", Beech. The test is
            // case-sensitive, so "ash" after "Ash" would open a new "a" section.
            if (!speciesName.startsWith(indexString)) {
                if (speciesName.length() > 0) {
                    indexString = speciesName.charAt(0) + "";
                } else {
                    indexString = "#";
                }
                indexedDatabase.add(indexString);
            }

            indexedDatabase.add(species);
        }
        return indexedDatabase;
    }


    public ArrayList filterAndIndex(String filter){

        ArrayList searchResultList = new ArrayList();

        // Search filter String in species names
        for (JsonSpecies species : this) {

            // A species matches when either name contains the filter, ignoring case; any prefix or
            // suffix match is also a substring match. Example: filter "PIN" matches Latin name
            // "Pinus sylvestris".
            if (species.GetName()
                    .toLowerCase()
                    .contains(filter.toLowerCase())
                    || species.getLatinName()
                    .toLowerCase()
                    .contains(filter.toLowerCase())

                    || species.GetName()
                    .toLowerCase()
                    .startsWith(filter.toLowerCase())
                    || species.getLatinName()
                    .toLowerCase()
                    .startsWith(filter.toLowerCase())

                    || species.GetName()
                    .toLowerCase()
                    .endsWith(filter.toLowerCase())
                    || species.getLatinName()
                    .toLowerCase()
                    .endsWith(filter.toLowerCase())) {
                searchResultList.add(species);
            }
        }

        // order by name
        Collections.sort(searchResultList, new NameSearchComparator(this));

        // index by name
        ArrayList indexedSearchList = new ArrayList();
        String indexString = " ";
        for (JsonSpecies species : (ArrayList<JsonSpecies>) searchResultList) {

            String speciesName = species.GetName();
            if (speciesName == null || speciesName.equals("")) {
                speciesName = species.getLatinName();
            }

            // Headers are built exactly as in getIndexedSpecies, so a filtered result uses the
            // same section letters as the full list.
            if (!speciesName.startsWith(indexString)) {
                if (speciesName.length() > 0) {
                    indexString = speciesName.charAt(0) + "";
                } else {
                    indexString = "#";
                }
                indexedSearchList.add(indexString);
            }

            indexedSearchList.add(species);
        }
        return indexedSearchList;
    }

    public void loadResponse(SpeciesResponse speciesResponse) {

        // Clearing first makes the list hold only the latest response rather than gathering
        // species across loads.
        this.clear();
        this.addAll(speciesResponse.species);
        AdvisorState.speciesLastModified = speciesResponse.getLastModified();
    }
}
