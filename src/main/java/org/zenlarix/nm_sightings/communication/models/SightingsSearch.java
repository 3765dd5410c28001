/*
 * Holds genus entries and builds two flat display lists from them, with single-letter section
 * header strings inserted before the genera they head. getSectionedList sorts a copy of all
 * entries case-insensitively. search matches a term against genus and species names. It first
 * loads missing species from the settings store in one batch and attaches them to genera that had
 * none, which changes the shared entries for later calls. It then sorts the matches
 * case-sensitively and sections them.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

/**
 * List of genera that can be sectioned alphabetically and searched by name.
 */
public class SightingsSearch extends ActionResponse
{
    private static Logger _logger = LogManager.getLogger(SightingsSearch.class);
    private final Long lastModified;
    /**
     * Raw list of JsonGenus. The constructor replaces this initial empty list with the caller's
     * list.
     */
    private ArrayList entries = new ArrayList();
    private HashMap index = new HashMap();


    public SightingsSearch(Long lastModified, ArrayList entries){
        this.lastModified = lastModified;
        this.entries = entries;
    }


    public ArrayList getSectionedList() {

        ArrayList genusArray = new ArrayList();
        // Sorting a copy leaves the order of entries untouched.
        genusArray.addAll(entries);

        Collections.sort(genusArray, new CommonNameComparator(this));

        ArrayList sectionedGenus = new ArrayList();
        // Starts as a space, so the first name opens a section unless it begins with a space.
        String curSection = " ";

        for (JsonGenus curGenus : (ArrayList<JsonGenus>) genusArray) {
            // getLocalizedName gives "" rather than null, so only an empty name falls back to the
            // latin name.
            String showName = curGenus.getLocalizedName().toLowerCase();
            if (showName == null || showName.equals("")) {
                showName = curGenus.getLatinName().toLowerCase();
            }
            // A new header is added whenever the name no longer starts with the current letter:
            // "ash", "aspen", "birch" give "A", ash, aspen, "B", birch. An empty name gets the
            // header "#".
            if (!showName.startsWith(curSection.toLowerCase())) {
                curSection = (showName.length() > 0 ? "" + showName.charAt(0) : "#");
                sectionedGenus.add(curSection.toUpperCase());
            }
            sectionedGenus.add(curGenus);
        }

        return sectionedGenus;
    }

    /**
     * searchTerm must not be null, since it is lowercased for each comparison.
     */
    public ArrayList search(String searchTerm) {
        ArrayList matching = new ArrayList();
        HashSet speciesIdsToLoad = new HashSet();

        // Go through all Genus
        for (JsonGenus cur : (ArrayList<JsonGenus>) entries)
        {
            // IF Genus Name matches Search Term
            if(
                    cur.getLocalizedName().toLowerCase().contains(searchTerm.toLowerCase())
                    || cur.getLatinName().toLowerCase().contains(searchTerm.toLowerCase())
                    || cur.getLocalizedName().toLowerCase().startsWith(searchTerm.toLowerCase())
                    || cur.getLatinName().toLowerCase().startsWith(searchTerm.toLowerCase())
                    || cur.getLocalizedName().toLowerCase().endsWith(searchTerm.toLowerCase())
                    || cur.getLatinName().toLowerCase().endsWith(searchTerm.toLowerCase())
                    )
            {
                // Add Genus to Match List
                matching.add(cur);
            }

            // Collect the ids of species not yet loaded for this genus
            if(cur.getSpeciesIds().size() > cur.getSpecies().size()) {
                // Takes the genus ids minus those of already loaded species: ids {1,2,3} with
                // species 2 loaded leaves {1,3}.
                HashSet curSpeciesIds = new HashSet();
                curSpeciesIds.addAll(cur.getSpeciesIds());
                for(JsonSpecies curSpecies: (ArrayList<JsonSpecies>)cur.getSpecies()) {
                    curSpeciesIds.remove(curSpecies.GetId())   ;
                }
                speciesIdsToLoad.addAll(curSpeciesIds);
            }
            
        }

        // Makes one store lookup for the ids gathered from all genera, instead of one per genus.
        ArrayList loadedSpecies = SettingsHolder.getInstance().getSettings().getSettingsStore().getSpeciesByIds(speciesIdsToLoad);

        // Indexes the loaded species by id for the per-genus assembly below.
        HashMap loadedSpeciesHashMap = new HashMap();
        for(JsonSpecies curSpecies: (ArrayList<JsonSpecies>)loadedSpecies) {
            loadedSpeciesHashMap.put(curSpecies.GetId(),curSpecies);
        }

        // Go through all Genus
        for (JsonGenus cur : (ArrayList<JsonGenus>) entries)
        {
            // Only a genus with no species yet gets species attached here.
            if (cur.getSpecies().size() == 0 && cur.getSpeciesIds().size() > 0) {
                HashSet speciesIds = new HashSet();
                speciesIds.addAll(cur.getSpeciesIds());
                for (JsonSpecies curSpecies : (ArrayList<JsonSpecies>) cur.getSpecies()) {
                    speciesIds.remove(curSpecies.GetId());
                }
                ArrayList curSpeciesList = new ArrayList();
                for (Integer curId : (HashSet<Integer>) speciesIds) {
                    // An id the database did not return is skipped.
                    if (loadedSpeciesHashMap.get(curId) != null) {
                        curSpeciesList.add(loadedSpeciesHashMap.get(curId));
                    }
                }
                if (curSpeciesList.size() > 0) {
                    // setSpecies changes the genus held in entries, so later calls find these
                    // species already present.
                    cur.setSpecies(curSpeciesList);
                }
            }
            // For every Species in the current genus
            for (JsonSpecies subCur : (ArrayList<JsonSpecies>) cur.getSpecies())
            {
                // IF Species name match the search term
                if
                (
                        subCur.GetName().toLowerCase().contains(searchTerm.toLowerCase())
                                || subCur.getLatinName().toLowerCase().contains(searchTerm.toLowerCase())
                                || subCur.GetName().toLowerCase().startsWith(searchTerm.toLowerCase())
                                || subCur.getLatinName().toLowerCase().startsWith(searchTerm.toLowerCase())
                                || subCur.GetName().toLowerCase().endsWith(searchTerm.toLowerCase())
                                || subCur.getLatinName().toLowerCase().endsWith(searchTerm.toLowerCase())
                )
                {
                    // Add Species to Match List
                    if(!matching.contains(cur)) {
                        matching.add(cur);
                    }
                }
            }
        }


        // Sorts case-sensitively, so uppercase initials come before lowercase ones.
        Collections.sort(matching, new NameComparator(this));

        ArrayList returnArray = new ArrayList();

        String curSection = " ";
        for (JsonGenus curGenus : (ArrayList<JsonGenus>) matching) {
            String showName = curGenus.getLocalizedName();
            if (showName == null || showName.equals("")) {
                showName = curGenus.getLatinName();
            }
            // Unlike getSectionedList, headers here keep their case and are compared
            // case-sensitively: sorted "Ash", "Birch", "ash" give sections "A", "B" and "a".
            if (!showName.startsWith(curSection)) {
                curSection = (showName.length() > 0 ? "" + showName.charAt(0) : "#");

                returnArray.add(curSection);
            }
            returnArray.add(curGenus);
        }

        return returnArray;
    }

    public ArrayList getEntries()
    {
        // A null list reads as empty.
        return  entries == null ? new ArrayList() : entries;
    }

}
