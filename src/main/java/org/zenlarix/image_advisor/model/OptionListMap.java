/*
 * Response model for option lists. fromJson lets the sightings store parse the JSON into named
 * lists, copies each store entry's index, id and title into this package's OptionEntry, reads
 * last_modified, and finally lets BaseResponse populate its shared fields from the same JSON.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Option lists keyed by name, converted from the store's OptionEntry type into this package's
 * OptionEntry.
 */
public class OptionListMap extends BaseResponse {

    /**
     * Boxed, so it may be null when the JSON has no usable last_modified.
     */
    public Long lastModified;

    /**
     * Raw map type; the entries fromJson puts in are String keys to OptionList values.
     */
    private HashMap optionsMap = new HashMap<String, OptionList>();

    /**
     * Keeps the given map as is; a null map is replaced lazily by getOptionsMap.
     */
    public OptionListMap(HashMap optionsMap, Long lastModified) {
        this.optionsMap = optionsMap;
        this.lastModified = lastModified;
    }

    public static OptionListMap fromJson(JSONObject json) {
        JsonValues.clearMessages();
        JsonValues.startRecording();

        // Parsing is delegated to the app's options store. Each value in the returned map must be
        // a list of the store's OptionEntry, or the casts below throw.
        HashMap map = SightingsModule.getInstance().getConfig().getSightingsStore().parseMap(json);
        HashMap newMap = new HashMap<String, OptionList>();
        Set<String> keys = map.keySet();

        for (String key: keys) {
            // A value that is not an ArrayList makes this cast throw and aborts the whole parse.
            ArrayList listStore = (ArrayList)map.get(key);
            ArrayList list = new ArrayList<OptionEntry>();

            for (Object o: listStore) {
                org.zenlarix.nm_sightings.communication.models.OptionEntry o2 = (org.zenlarix.nm_sightings.communication.models.OptionEntry)o;
                // Copied in the order of the store's list, so each OptionList keeps the store's
                // entry order.
                list.add(new OptionEntry(o2.getIndex(), o2.getId(), o2.GetTitle()));
            }

            newMap.put(key, new OptionList(list));
        }

        // Read after the lists, from the same top-level JSON object.
        Long lastModified = JsonValues.getLong(json, "last_modified");

        if (JsonValues.hasMessages()) {
        }

        OptionListMap list = new OptionListMap(newMap, lastModified);
        // populate runs last, on the fully built object.
        list.populate(json);

        return list;
    }

    /**
     * Never returns null, because an empty map is created on first access.
     */
    public HashMap getOptionsMap() {
        if (this.optionsMap == null) {
            this.optionsMap = new HashMap<String, OptionList>();
        }

        return optionsMap;
    }

    @Override
    public String toString() {
        // Reports only the number of lists; for example, three keys give "OptionList: 3".
        return "OptionList: " + optionsMap.keySet().size();
    }
}
