/*
 * Builds the sighting option lists and their display titles from a server JSON response. fromJson
 * gives the whole object to the sightings store's parseMap for the option map, then fills a title
 * map from other_titles for every key and from options_titles only for keys that the option map
 * has, and finally populates the ActionResponse base from the same JSON. Lookups fall back instead
 * of failing: getTitle returns the key itself, and the option getters log an error and return an
 * empty list.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;

public class Options extends ActionResponse
{
    private static Logger _logger = LogManager.getLogger(Options.class);

    private Long lastModified;
    private HashMap options;
    private HashMap titles;

    public Options(Long lastModified, HashMap options, HashMap titles)
    {
        this.options = new HashMap();
        this.titles = new HashMap();
        this.lastModified = lastModified;
        // The stored maps are the caller's instances, so fromJson can keep filling its titles map
        // after this constructor has run.
        this.options = options;
        this.titles = titles;
    }

    // Translation to pull Options object from a JSON object
    public static Options fromJson(JSONObject json)
    {
        Options result = null;
        if(json == null)  ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_Options");
        else
        {
            JsonValues.clearMessages();
            // Recording is paused only around the last_modified read; every later JsonValues read
            // in this method runs with recording on.
            JsonValues.stopRecording();
            Long lastModified = JsonValues.getLong(json, "last_modified");
            JsonValues.startRecording();
            HashMap titles = new HashMap();
            JSONObject otherTitles = JsonValues.getJSONObject(json,"other_titles");
            JSONObject optionTitles = JsonValues.getJSONObject(json,"options_titles");
            // The Options is built before any title is added; it still sees them because it holds
            // the same titles map.
            result = new Options(lastModified, SightingsModule.getInstance().getConfig().getSightingsStore().parseMap(json), titles);
            try
            {
                // If other_titles is missing or empty, names() or the loop throws, the outer catch
                // swallows it, and no other_titles entry is added.
                for(int index = 0; index < otherTitles.names().length(); index++)
                {
                    // The inner try skips only the key that failed, so one bad title entry doesn't
                    // stop the rest.
                    try
                    {
                        String key = (String) otherTitles.names().get(index);

                        JSONObject titleObject = JsonValues.getJSONObject(otherTitles, key);
                        titles.put(key, JsonValues.getString(titleObject, "title"));
                    }
                    catch (Exception e) { e.printStackTrace(); }
                }
            }
            catch (Exception e) { /* ignored */ }

            try
            {
                // Only option keys are looked up here, and a title found in options_titles
                // overwrites an other_titles title under the same key because it is put later.
                for (String key : (Set<String>) result.getOptionsMap().keySet())
                {
                    if(optionTitles.has(key))
                    {
                        JSONObject titleObject = JsonValues.getJSONObject(optionTitles, key);
                        titles.put(key, JsonValues.getString(titleObject, "title"));
                    }
                }
            }
            catch (Exception e) { e.printStackTrace(); }

            if(JsonValues.hasMessages())
            {

            }
            // The base class is populated last, from the same JSON that fed the option map and
            // titles.
            result.populate(json);
        }
        return result;
    }

    @Override
    public String toString()
    {
        return "Options: " + lastModified + " - " + options.size();
    }

    public String getTitle(String key)
    {
        // With a titles entry "habitat" -> "Habitat type" this returns "Habitat type"; for an
        // unknown key "depth" it returns "depth".
        return (titles.containsKey(key) ? (String)titles.get(key) : key);
    }
    // Option Getter/Setters
    public ArrayList getOptions(String type)
    {
        // The stored list itself is returned, so changes to it also change this Options.
        if(options.containsKey(type)) return (ArrayList)options.get(type);
        _logger.error("Options doesnt have " + type + " option!");
        return new ArrayList();
    }
    public ArrayList getConfidenceOptions()
    {
        // Behaves like getOptions("confidence").
        if(options.containsKey("confidence")) return (ArrayList)options.get("confidence");
        _logger.error("Options doesnt have confidence option!");
        return new ArrayList();
    }

    public HashMap getOptionsMap()
    {
        return options;
    }
}
