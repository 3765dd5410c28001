/*
 * Holds one option entry (an index, an id and a title) that fromJson reads out of a JSON object
 * and the getters expose unchanged.
 */
package org.zenlarix.nm_sightings.communication.models;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class OptionEntry
{
    private static Logger _logger = LogManager.getLogger(OptionEntry.class);

    private Integer index;
    private Integer id;
    private String _title;

    public OptionEntry(Integer index, Integer id, String title)
    {
        this.index = index;
        this.id = id;
        _title = title;
    }

    // Translation to pull OptionEntry from a JSON object
    public static OptionEntry fromJson(JSONObject json)
    {
        OptionEntry result = null;
        // A null object is reported through ErrorReporter and the method returns null instead of
        // throwing, so callers must check the result.
        if(json == null)  ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_OptionEntry");
        else
        {
            Integer index = JsonValues.getInteger(json, "index");
            Integer id = JsonValues.getInteger(json, "id");
            String title = JsonValues.getString(json, "title");

            // All three values come from JsonValues lookups, so any of them can be whatever
            // JsonValues returns for a missing key.
            result = new OptionEntry(index, id, title);
        }
        return result;
    }

    @Override
    public String toString()
    {
        // For index 2, id 7 and title "Rare" this gives "OptionEntry: 2 - 7 - Rare".
        return "OptionEntry: " + index + " - " + id + " - " + _title;
    }

    public Integer getId()
    {
        return id;
    }
    public Integer getIndex()
    {
        return index;
    }
    public String GetTitle()
    {
        return _title;
    }
}
