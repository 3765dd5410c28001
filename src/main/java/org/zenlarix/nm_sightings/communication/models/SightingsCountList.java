/*
 * Parses a counts response into two lookups that keep the JSON order: species counts keyed by
 * nm_id and genus counts keyed by genus name. It also holds a last modified time converted to
 * milliseconds. Each array element goes through SightingsCount.fromJson, and the whole object is
 * then passed to the inherited populate. The getters replace a missing map with an empty one, and
 * the lookups by id or name return false or null for a null key.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Sighting counts keyed by species id and by genus name.
 */
public class SightingsCountList extends ActionResponse {

    private static Logger _logger = LogManager.getLogger(SightingsCountList.class);
    /**
     * LinkedHashMap of Integer nm_id to SightingsCount in arrival order. A repeated nm_id replaces
     * the earlier count but keeps the earlier position.
     */
    private LinkedHashMap species;
    /**
     * Keys are genus strings, so a genus element without a genus key is stored under null.
     */
    private LinkedHashMap genera;
    private Long lastModified;

    public SightingsCountList(Long lastModified, LinkedHashMap species, LinkedHashMap genera) {
        this.lastModified = lastModified;
        this.species = species;
        this.genera = genera;
    }

    public LinkedHashMap getSpecies() {
        return (species == null ? new LinkedHashMap() : species);
    }

    public static SightingsCountList fromJson(JSONObject jObj) {
        if (jObj == null) {
            return null;
        }

        JsonValues.clearMessages();
        JsonValues.stopRecording();

        Long lastModified = JsonValues.getLong(jObj, "last_modified");

        JSONArray speciesListJArray = JsonValues.getJSONArray(jObj, "species");
        LinkedHashMap speciesListToReturn = new LinkedHashMap();
        if (speciesListJArray != null) {
            for (int i = 0; i < speciesListJArray.length(); i++) {
                // The try sits inside the loop, so an element that is not an object is skipped and
                // the rest are still read.
                try {
                    JSONObject curParsed = speciesListJArray.getJSONObject(i);
                    SightingsCount tmpSpeciesObject = SightingsCount.fromJson(curParsed);
                    if (tmpSpeciesObject != null) {
                        speciesListToReturn.put(tmpSpeciesObject.getNmId(),tmpSpeciesObject);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }

        JSONArray generaListJArray = JsonValues.getJSONArray(jObj, "genera");
        LinkedHashMap generaListToReturn = new LinkedHashMap();
        if (generaListJArray != null) {
            for (int i = 0; i < generaListJArray.length(); i++) {
                try {
                    JSONObject curParsed = generaListJArray.getJSONObject(i);
                    SightingsCount tmpGenusObject = SightingsCount.fromJson(curParsed);
                    if (tmpGenusObject != null) {
                        _logger.trace("GotGenusFromParsing: "+tmpGenusObject.getGenus() +" - "+tmpGenusObject);
                        generaListToReturn.put(tmpGenusObject.getGenus(),tmpGenusObject);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Seconds become milliseconds, so 1600000000 gives 1600000000000. A missing value stays
        // null.
        Long lastModifiedToReturn = (lastModified == null ? lastModified : Long.valueOf(lastModified * 1000));
        SightingsCountList countList = new SightingsCountList(lastModifiedToReturn, speciesListToReturn, generaListToReturn);

        // populate is inherited from ActionResponse and receives the full response object after
        // the maps are built.
        countList.populate(jObj);
        return countList;
    }

    @Override
    public String toString() {
        return "Sightings_CountList: " + lastModified + " - " + species.size();
    }

    /**
     * A null id gives false without a lookup.
     */
    public boolean hasSpecies(Integer nmId) {
        return (nmId == null ? false : getSpecies().containsKey(nmId));
    }

    public SightingsCount getSpeciesById(Integer nmId) {
        return (nmId == null ? null : (SightingsCount)getSpecies().get(nmId));
    }

    /**
     * Walks the key set in insertion order, so the list follows the order of the species array.
     */
    public ArrayList getSpeciesList() {
        ArrayList tmpReturnList = new ArrayList();
        for (Integer curId : (Set<Integer>) getSpecies().keySet()) {
            tmpReturnList.add(getSpeciesById(curId));
        }
        return tmpReturnList;
    }

    public LinkedHashMap getGenera() {
        return (genera == null ? new LinkedHashMap() : genera);
    }

    public boolean hasGenus(String genus) {
        return (genus == null ? false : getGenera().containsKey(genus));
    }

    public SightingsCount getGenusByName(String genus) {
        return (genus == null ? null : (SightingsCount) getGenera().get(genus));
    }
}
