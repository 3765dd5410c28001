/*
 * Converts a sighting's extra attributes (country, scenery, plant part, access type, confidence,
 * width, height) between server JSON, key/value pair lists, read-only text rows and editable form
 * rows. parseList reads the sighting's content values from JSON, and parseMap reads the option
 * lists. addItems and bindJson turn stored pairs or raw JSON into labelled TextViews, resolving
 * numeric ids to option titles through the SightingsModule system options. createEditableFields
 * builds the edit form from a KeyValueStore. mapByKey and mapById rename keys between the
 * option-list names the form uses and the id names the JSON content uses. Apart from a static
 * logger the class holds no state; the methods work only on their arguments and on the shared
 * SightingsModule and SupportModule singletons.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.interfaces.SightingViewFactory;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_sightings.communication.models.OptionEntry;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Implements SightingViewFactory with no instance fields, so one instance can serve several
 * screens; it passes itself to every listener, watcher and comparator it creates.
 */
public class SpecialFieldHandler implements SightingViewFactory {


    /**
     * Shared class logger. The public methods log a null argument here and return an empty result
     * or do nothing, rather than throw.
     */
    static Logger logger = LogManager.getLogger(SpecialFieldHandler.class);

    //Gets Special Fields from Sighting model
    @Override
    public ArrayList parseList(JSONObject jSONObject)
    {
        // Collects one KeyValuePair for each content value that is present, turning each value
        // into a String with "" + value. The fixed order is width, height, access_id, part_id,
        // scenery_id, confidence_id, country. A null argument or a missing content object yields
        // an empty list, never null. Example: content {"width":12,"country":"at"} gives
        // [width="12", country="at"]. Keys keep the JSON id names, which mapById can later rename.
        ArrayList m_SpecialFields = new ArrayList();


        // A null argument is only logged here, while parseMap also reports an event; either way an
        // empty list is returned.
        if(jSONObject == null)
        {
            logger.error("Cannot GetKeyValuePairs_FromJson! JSON Object is NULL");

        }
        else
        {
            // All values are read from the nested content object; top-level keys of the sighting
            // are not looked at.
            JSONObject content = JsonValues.getJSONObject(jSONObject,"content");
            if(content != null)
            {
                // Each lookup result is checked for null below, and only non-null results become
                // pairs, so no pair carries a placeholder value.
                Integer scenery_id = JsonValues.getInteger(content,"scenery_id");
                Integer part_id = JsonValues.getInteger(content,"part_id");
                Integer accessID = JsonValues.getInteger(content,"access_id");
                Integer confidenceID = JsonValues.getInteger(content,"confidence_id");
                String country = JsonValues.getString(content, "country");
                Integer width = JsonValues.getInteger(content,"width");
                Integer height = JsonValues.getInteger(content,"height");

                if(width != null)
                {
                    m_SpecialFields.add(new KeyValuePair("width", "" + width));
                }
                if(height != null)
                {
                    m_SpecialFields.add(new KeyValuePair("height", "" + height));
                }
                if(accessID != null)
                {
                    m_SpecialFields.add(new KeyValuePair("access_id", "" + accessID));
                }
                if(part_id != null)
                {
                    m_SpecialFields.add(new KeyValuePair("part_id", "" + part_id));
                }
                if(scenery_id != null)
                {
                    m_SpecialFields.add(new KeyValuePair("scenery_id", "" + scenery_id));
                }
                if(confidenceID != null)
                {
                    m_SpecialFields.add(new KeyValuePair("confidence_id", "" + confidenceID));
                }
                if(country != null)
                {
                    m_SpecialFields.add(new KeyValuePair("country", "" + country));
                }
            }
        }

        return m_SpecialFields;
    }

    //Gets the special option lists from JSON
    @Override
    public HashMap parseMap(JSONObject jSONObject)
    {
        // Builds a map from the five option-list names (confidence, access_type, plants_part,
        // plants_scenery, photo_titles) to raw ArrayLists of OptionEntry parsed from the options
        // object. Each array is walked in index order, so list order follows the JSON. If the
        // argument or its options object is null, the map comes back empty, and only then does a
        // get on one of these keys return null.
        HashMap m_SpecialOptionFields = new HashMap();


        if(jSONObject == null)
        {
            logger.error("Cannot get OptionFields from NULL JSON Object!");

            // Besides logging, this path reports a json_error event; the missing-options case
            // below only logs.
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL","GetSpecialOptionFields");
        }
        else {
            JSONObject options = JsonValues.getJSONObject(jSONObject,"options");

            if(options == null)
            {
                logger.error("Cannot get OptionFields from NULL JSON Options Object!");
            }
            else
            {
                //Get ConfidenceEntries from JSON
                ArrayList confidenceEntries = new ArrayList();
                // A null or empty confidence array leaves confidenceEntries empty, and the empty
                // list is still stored.
                JSONArray optionsArray = JsonValues.getJSONArray(options,"confidence");

                if(optionsArray != null && optionsArray.length() > 0)
                {
                    for(int i = 0; i < optionsArray.length(); i++)
                    {
                        try {
                            // getJSONObject throws JSONException for an element that is not an
                            // object, and fromJson may throw it as well. That element is skipped
                            // after its trace is printed, and the rest of the array is still read.
                            // Example: three entries where the second fails give a list of two.
                            OptionEntry opt_entry = OptionEntry.fromJson(optionsArray.getJSONObject(i));
                            confidenceEntries.add(opt_entry);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The list is stored even when empty, so callers can read any of the five keys
                // without a null check.
                m_SpecialOptionFields.put("confidence", confidenceEntries);

                //Get AccessType from JSON
                ArrayList accessTypeEntries = new ArrayList();
                // optionsArray is reused for each key. It is reassigned before every loop, so a
                // missing access_type array yields an empty list rather than the confidence
                // entries.
                optionsArray = JsonValues.getJSONArray(options,"access_type");
                if(optionsArray != null && optionsArray.length() > 0)
                {
                    for(int i = 0; i < optionsArray.length(); i++)
                    {
                        try {
                            OptionEntry opt_entry = OptionEntry.fromJson(optionsArray.getJSONObject(i));
                            accessTypeEntries.add(opt_entry);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                m_SpecialOptionFields.put("access_type", accessTypeEntries);

                //Get Plants_Part from JSON
                ArrayList plantsPartsEntries = new ArrayList();
                // Same pattern for plant parts: each valid element is parsed to an OptionEntry,
                // and any element that throws is skipped.
                optionsArray = JsonValues.getJSONArray(options,"plants_part");
                if(optionsArray != null && optionsArray.length() > 0)
                {
                    for(int i = 0; i < optionsArray.length(); i++)
                    {
                        try {
                            OptionEntry opt_entry = OptionEntry.fromJson(optionsArray.getJSONObject(i));
                            plantsPartsEntries.add(opt_entry);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                m_SpecialOptionFields.put("plants_part", plantsPartsEntries);

                //Get Plants_Scenery from JSON
                ArrayList plantsSceneryEntries = new ArrayList();
                // Same pattern for the scenery list, stored under plants_scenery.
                optionsArray = JsonValues.getJSONArray(options,"plants_scenery");
                if(optionsArray != null && optionsArray.length() > 0)
                {
                    for(int i = 0; i < optionsArray.length(); i++)
                    {
                        try {
                            OptionEntry opt_entry = OptionEntry.fromJson(optionsArray.getJSONObject(i));
                            plantsSceneryEntries.add(opt_entry);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                m_SpecialOptionFields.put("plants_scenery", plantsSceneryEntries);

                //Get Photo_Titles from JSON (the image advisor's photo slot captions)
                ArrayList photoTitleEntries = new ArrayList();
                optionsArray = JsonValues.getJSONArray(options,"photo_titles");
                // Here the null check sits in the loop condition. A null array runs zero
                // iterations and still stores an empty list, matching the other four keys.
                for(int i = 0; optionsArray != null && i < optionsArray.length(); i++)
                {
                    try {
                        photoTitleEntries.add(OptionEntry.fromJson(optionsArray.getJSONObject(i)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                m_SpecialOptionFields.put("photo_titles", photoTitleEntries);
            }
        }





        return m_SpecialOptionFields;
    }


    /**
     * Renders a list of KeyValuePair fields as "Title: value" TextViews appended to
     * contentWrapper. The list is first sorted in place by a rank map. Then each key is swapped
     * for a display title, and each value for an option title, a country name or its raw text.
     * Pairs whose final value is blank are skipped, and the wrapper is hidden when none were
     * added. Both id keys such as part_id and option-list keys such as plants_part are accepted,
     * because they share a rank and a title.
     */
    @Override
    public void addItems( LinearLayout contentWrapper, ArrayList specialFields)
    {
        // A null wrapper or a null list leaves the wrapper's children and visibility untouched.
        if(contentWrapper == null)
        {
            logger.error("Cannot fill with special content! Wrapper is NULL");
        }
        else if(specialFields == null)
        {
            logger.error("Cannot fill with special content! specialFields Object is NULL");
        }
        else
        {
            // Rows are appended after any children already in the wrapper; this method never
            // removes views.
            logger.warn("GetSpecialContent from Array: " + specialFields.size());


            // Ranks per key, handed to the comparator. The id name and the option-list name of the
            // same attribute get the same rank, so either form sorts into the same slot.
            HashMap<String, Integer> m_FieldOrder = new HashMap<String, Integer>();

            m_FieldOrder.put("plants_part", 4);
            m_FieldOrder.put("part_id", 4);
            m_FieldOrder.put("width", 5);
            m_FieldOrder.put("height", 6);
            m_FieldOrder.put("country", 1);
            m_FieldOrder.put("plants_scenery", 3);
            m_FieldOrder.put("scenery_id", 3);
            m_FieldOrder.put("access_type", 2);
            m_FieldOrder.put("access_id", 2);
            m_FieldOrder.put("confidence", 7);
            m_FieldOrder.put("confidence_id", 7);
            m_FieldOrder.put("country", 8);


            // Collections.sort reorders the caller's own list, so the caller sees the new order
            // after this call. The comparator receives this handler and the rank map.
            Collections.sort(specialFields, new FieldOrderComparator(this, m_FieldOrder));

            // Counts only the rows actually attached; this count alone decides the wrapper's
            // visibility at the end.
            int added_items = 0;
            for(KeyValuePair the_field : (ArrayList<KeyValuePair>)specialFields)
            {
                // A TextView is inflated for every pair but attached only if its value passes the
                // blank check at the end of the loop.
                TextView specialTV = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);

                String keyTitle = the_field.getKey();
                String valueTitle = the_field.getValue();

                Integer valueID = null;

                try
                {
                    // Numeric text becomes valueID for the option lookup below. Text that does not
                    // parse, such as a country code, throws; the exception is swallowed and
                    // valueID stays null, so the text is shown as it is. Example: "7" gives 7, and
                    // "at" gives null.
                    valueID = Integer.parseInt(valueTitle);
                }
                catch (Exception e)
                {


                }



                logger.info("KeyTitle: " + keyTitle);
                //Option list to search when the value is not found under the field's own key
                String listKey = "";

                // Each branch swaps the raw key for its display title. For an id key it also sets
                // listKey to the option-list name used as the fallback search. Width and height
                // titles come from the system options, and the country title comes from a string
                // resource.
                if(keyTitle.equals("width"))
                {
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("width");
                    listKey = "";
                }
                else if(keyTitle.equals("height"))
                {
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("height");
                    listKey = "";
                }
                else if(keyTitle.equals("country"))
                {
                    keyTitle = contentWrapper.getResources().getString(StringResourceIds.nmsightings_create_country);
                    listKey = "";


                    // Several available locales can share one country code. The loop stops at the
                    // first match whose display name is not blank.
                    Locale[] locales = Locale.getAvailableLocales();
                    for (Locale loc : locales) {


                        // Turns a null value into an empty one on the first pass, so the
                        // lower-casing below cannot throw.
                        if(valueTitle == null)
                        {
                            valueTitle = "";
                        }

                        // Codes are compared case-insensitively. Example: the value "at" matches a
                        // locale whose getCountry() returns "AT".
                        if (loc.getCountry().toLowerCase().equals(valueTitle.toLowerCase())) {

                            // The name is taken in the user's chosen content language first, and
                            // in the default display language if that is blank.
                            valueTitle = loc.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                            if(valueTitle == null || valueTitle.replace(" ","").equals(""))
                            {
                                valueTitle = loc.getDisplayCountry();
                            }
                            if (valueTitle != null && !valueTitle.replace(" ", "").equals("")) {

                                break;
                            }
                        }


                    }
                }
                else if(keyTitle.equals("plants_part") || keyTitle.equals("part_id"))
                {
                    // For part_id the value is an id into the plants_part list, so that list
                    // becomes the fallback search. A pair already keyed plants_part leaves listKey
                    // empty and is looked up only under its own key.
                    if(keyTitle.equals("part_id"))
                    {
                        listKey = "plants_part";
                    }
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("plants_part");
                }
                else if(keyTitle.equals("plants_scenery") || keyTitle.equals("scenery_id"))
                {
                    if(keyTitle.equals("scenery_id"))
                    {
                        listKey = "plants_scenery";
                    }
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("plants_scenery");
                }
                else if(keyTitle.equals("access_type") || keyTitle.equals("access_id"))
                {
                    if(keyTitle.equals("access_id"))
                    {
                        listKey = "access_type";
                    }
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("access_type");
                }
                else if(keyTitle.equals("confidence") || keyTitle.equals("confidence_id"))
                {
                    // Confidence follows the same scheme: confidence_id falls back to the
                    // confidence list, and both keys show the confidence title.
                    if(keyTitle.equals("confidence_id"))
                    {
                        listKey = "confidence";
                    }
                    keyTitle = SightingsModule.getInstance().getSystemOptions().getTitle("confidence");
                }


                // Only numeric values are looked up. The first search uses the pair's original
                // key, for example scenery_id, not the display title. If no entry there has this
                // id, the listKey list is searched next. Example: (scenery_id, "3") searches the
                // scenery_id options, then plants_scenery, and shows the first entry with id 3.
                // With no match the text stays "3". A numeric width or height also searches the
                // list under its own key and otherwise keeps the number.
                if(valueID != null)
                {

                    ArrayList m_SceneryOptions = SightingsModule.getInstance().getSystemOptions().getOptions(the_field.getKey());

                    boolean hasFound_Condition = false;

                    for(Object the_scenery : m_SceneryOptions)
                    {
                        OptionEntry scen = (OptionEntry)the_scenery;
                        // getId() is compared with equals against the parsed Integer, and the
                        // first entry that matches wins.
                        if(scen.getId().equals(valueID))
                        {
                            valueTitle = scen.GetTitle();
                            hasFound_Condition = true;
                            break;
                        }
                    }
                    if(!hasFound_Condition)
                    {
                        // The fallback search runs only when an id key set listKey; option-list
                        // keys and width or height have no second list.
                        if(listKey != null && !listKey.equals("")) {
                            ArrayList m_ConditionsArray = SightingsModule.getInstance().getSystemOptions().getOptions(listKey);
                            for(Object the_condition : m_ConditionsArray)
                            {
                                OptionEntry cond = (OptionEntry)the_condition;
                                if(cond.getId().equals(valueID))
                                {
                                    valueTitle = cond.GetTitle();
                                    break;
                                }
                            }
                        }
                    }


                }


                // Blank means empty once the spaces are removed; such rows are dropped and not
                // counted. A country code that matched no locale keeps its code and is still
                // shown.
                if(valueTitle != null && !valueTitle.replace(" ","").equals(""))
                {
                    specialTV.setText(keyTitle + ": " + valueTitle);
                    contentWrapper.addView(specialTV);
                    added_items++;
                }

            }
            // Visibility depends only on rows added in this call, even though earlier children may
            // still be in the wrapper.
            if(added_items == 0)
            {
                contentWrapper.setVisibility(View.GONE);
            }
            else
            {
                contentWrapper.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds rows straight from sighting JSON without the rank sorting that addItems uses. The
     * order is always country, access type, scenery, plant part, width, height, confidence.
     * Option-backed rows appear only when the content id matches an entry in the system options,
     * while width and height appear whenever present. It returns false only for a null wrapper or
     * null JSON; any other call returns true, whether or not rows were shown.
     */
    @Override
    public boolean bindJson(LinearLayout contentWrapper, JSONObject jSONObject)
    {
        boolean hasSpecialContent = false;

        if(contentWrapper == null)
        {
            logger.error("Cannot fill with special content! Wrapper is NULL");
            return false;
        }
        else if(jSONObject == null)
        {
            logger.error("Cannot fill with special content! JSON Object is NULL");
            return false;
        }
        else
        {
            logger.warn("GetSpecialContent from JSONObject: " + jSONObject);

            // Old rows are removed only when a content object exists. Without one the wrapper
            // keeps its children, and the visibility step below hides it because hasSpecialContent
            // stays false.
            JSONObject content = JsonValues.getJSONObject(jSONObject,"content");

            if(content != null)
            {
                //Clear Views
                contentWrapper.removeAllViews();
                //Get sighting parts
                String country = JsonValues.getString(content,"country");
                Integer scenery_id = JsonValues.getInteger(content,"scenery_id");
                Integer access_id = JsonValues.getInteger(content,"access_id");
                Integer confidence_id = JsonValues.getInteger(content,"confidence_id");
                Integer part_id = JsonValues.getInteger(content,"part_id");
                Integer width = JsonValues.getInteger(content,"width");
                Integer height = JsonValues.getInteger(content,"height");

                //Add Special View
                if(country != null && !country.equals(""))
                {
                    hasSpecialContent = true;
                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);
                    //Get Country Name and Translation
                    Locale[] locales = Locale.getAvailableLocales();
                    Locale the_locale = null;
                    for (Locale loc : locales) {

                        // Unlike addItems, the stored code is never overwritten, so every locale
                        // is compared against the original code and the_locale keeps the best
                        // match.
                        if (loc.getCountry().toLowerCase().equals(country.toLowerCase())) {
                            //Keep the last match as fallback, stop at the first one with a translated name
                            the_locale = loc;
                            if(loc.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) != null && !loc.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(""))
                            {
                                break;
                            }

                        }
                    }


                    // With no locale for the code, no country row is added. If the matched locale
                    // has no translated name, its own getCountry() code is shown; this method does
                    // not try the default display language.
                    if(the_locale != null)
                    {
                        if(the_locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) != null && !the_locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(""))
                        {
                            extra_txt.setText(contentWrapper.getResources().getString(StringResourceIds.nmsightings_create_country) + ": " + the_locale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
                        }
                        else
                        {
                            extra_txt.setText(contentWrapper.getResources().getString(StringResourceIds.nmsightings_create_country) + ": " + the_locale.getCountry());
                        }
                        contentWrapper.addView(extra_txt);
                    }


                }
                //Add Special View
                if(access_id != null)
                {

                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);
                    // Each option-backed row looks its id up in the matching list. A null or empty
                    // list, or an id with no entry, leaves the inflated view unattached and the
                    // flag unchanged.
                    ArrayList m_ConditionsArray = SightingsModule.getInstance().getSystemOptions().getOptions("access_type");

                    if(m_ConditionsArray != null && m_ConditionsArray.size() > 0)
                    {
                        for(Object the_condition : m_ConditionsArray)
                        {
                            OptionEntry cond = (OptionEntry)the_condition;
                            if(cond.getId().equals(access_id))
                            {
                                hasSpecialContent = true;
                                extra_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("access_type") + ": " + cond.GetTitle());
                                contentWrapper.addView(extra_txt);
                                break;
                            }
                        }
                    }


                }

                //Add Special View
                if(scenery_id != null)
                {
                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);

                    // Scenery row: the same lookup against the plants_scenery list, shown under
                    // that list's title.
                    ArrayList m_SceneryOptions = SightingsModule.getInstance().getSystemOptions().getOptions("plants_scenery");

                    if(m_SceneryOptions != null && m_SceneryOptions.size() > 0)
                    {
                        for(Object the_scenery : m_SceneryOptions)
                        {
                            OptionEntry scen = (OptionEntry)the_scenery;
                            if(scen.getId().equals(scenery_id))
                            {
                                hasSpecialContent = true;
                                extra_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("plants_scenery") + ": " + scen.GetTitle());
                                contentWrapper.addView(extra_txt);
                                break;
                            }
                        }
                    }


                }
                //Add Special View
                if(part_id != null)
                {
                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);
                    // Plant-part row: the same lookup against the plants_part list.
                    ArrayList m_ConditionsArray = SightingsModule.getInstance().getSystemOptions().getOptions("plants_part");
                    if(m_ConditionsArray != null && m_ConditionsArray.size() > 0)
                    {
                        for(Object the_condition : m_ConditionsArray)
                        {
                            OptionEntry cond = (OptionEntry)the_condition;
                            if(cond.getId().equals(part_id))
                            {
                                hasSpecialContent = true;
                                extra_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("plants_part") + ": " + cond.GetTitle());
                                contentWrapper.addView(extra_txt);
                                break;
                            }
                        }
                    }
                }
                //Add Special View
                if(width != null)
                {
                    // Width and height need no lookup; the Integer is appended directly after the
                    // system-options title, e.g. a width of 12 becomes "<title>: 12".
                    hasSpecialContent = true;
                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);
                    extra_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("width") + ": " + width);
                    contentWrapper.addView(extra_txt);
                }
                //Add Special View
                if(height != null)
                {
                    hasSpecialContent = true;
                    TextView extra_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);
                    extra_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("height") + ": " + height);
                    contentWrapper.addView(extra_txt);
                }

                //Add Special View
                if(confidence_id != null)
                {
                    TextView confidence_txt = (TextView)View.inflate(contentWrapper.getContext(), LayoutIds.special_field_txt, null);

                    // The confidence id is matched against getOptions("confidence") here, while
                    // createEditableFields uses getConfidenceOptions().
                    ArrayList m_ConditionsArray = SightingsModule.getInstance().getSystemOptions().getOptions("confidence");
                    if(m_ConditionsArray != null && m_ConditionsArray.size() > 0)
                    {
                        for(Object the_condition : m_ConditionsArray)
                        {
                            OptionEntry cond = (OptionEntry)the_condition;
                            if(cond.getId().equals(confidence_id))
                            {
                                confidence_txt.setText(SightingsModule.getInstance().getSystemOptions().getTitle("confidence") + ": " + cond.GetTitle());
                                contentWrapper.addView(confidence_txt);
                                hasSpecialContent = true;
                                break;
                            }
                        }
                    }


                }
            }

            // The wrapper is shown only if at least one branch above set the flag.
            if(!hasSpecialContent)
            {
                contentWrapper.setVisibility(View.GONE);
            }
            else
            {
                contentWrapper.setVisibility(View.VISIBLE);
            }


        }





        return true;
    }


    /**
     * Appends edit rows for each attribute, reading current values from model and spreading the
     * rows over three containers. Country and scenery go into contentWrapper, confidence goes into
     * actionBoxWrapper, and access type, plant part, width and height go into actionButtonWrapper.
     * Option rows are built only when their option list is non-empty, while the country, width and
     * height rows are always built. When isEnabled is false, the option and country rows get no
     * click listener and show a not-filled hint.
     */
    @Override
    public void createEditableFields(LinearLayout contentWrapper, LinearLayout actionButtonWrapper, LinearLayout actionBoxWrapper, KeyValueStore model, boolean isEnabled, AppModule module)
    {
        // actionBoxWrapper may be null and is checked where the confidence row is added. model is
        // read without a null check, so callers must pass one.
        if(contentWrapper == null || actionButtonWrapper == null)
        {
            logger.error("Cannot CreateEditableSpecialFields with NULL ContentWrapper! " + contentWrapper + " - " +actionButtonWrapper);
            return;
        }

        //SetUpCountry
        View the_view = View.inflate(contentWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_txt_item, null);
        //Set Icon and Label
        ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(contentWrapper.getResources().getString(StringResourceIds.nmsightings_create_country));
        ((ImageView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_icon)).setImageDrawable(contentWrapper.getResources().getDrawable(DrawableIds.comm_country));
        //Get TextView
        TextView name_txt = (TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
        // Only this inner layout view, not the inflated root, is given the click listener and
        // added to the wrapper.
        View the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
        //Show stored country

        Object countryObj = model.getValue("country");
        // Only a String country is shown; any other type leaves the field empty. The first
        // available locale with that code and a non-blank name wins, named in the chosen content
        // language first and then in the default display language. If no locale qualifies, the raw
        // code is shown.
        if(countryObj != null && countryObj instanceof  String)
        {
            String country = (String)countryObj;

            //Get Country Name and Translation

            boolean hasFound_Country = false;

            Locale[] locales = Locale.getAvailableLocales();
            for (Locale loc : locales) {
                if (loc.getCountry().toLowerCase().equals(country.toLowerCase())) {
                    String displayCountry = loc.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                    if(displayCountry == null || displayCountry.replace(" ","").equals(""))
                    {
                        displayCountry = loc.getDisplayCountry();
                    }
                    if (displayCountry != null && !displayCountry.replace(" ","").equals("")) {
                        hasFound_Country = true;
                        name_txt.setText(displayCountry);
                        break;
                    }
                }
            }


            if(!hasFound_Country)
            {
                name_txt.setText(country);
            }
        }

        if(isEnabled)
        {

            // CountryClickListener receives the wrapper, the model and the value TextView; the
            // code here sets the country text only once, during setup.
            the_layout.setOnClickListener(new CountryClickListener(this, contentWrapper, model, name_txt));
        }
        else
        {
            name_txt.setHint(contentWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
        }
        contentWrapper.addView(the_layout);

        //Show Scenery Options only if Options exists
        if(SightingsModule.getInstance().getSystemOptions().getOptions("plants_scenery").size() > 0)
        {
            logger.trace("GotSceneryOptions: ");
            the_view = View.inflate(contentWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_txt_item, null);
            //Set Icon and Label
            ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("plants_scenery"));
            ((ImageView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_icon)).setImageDrawable(contentWrapper.getResources().getDrawable(DrawableIds.comm_scenery));
            //Get TextView
            name_txt = (TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
            the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);

            //Show stored selection
            ArrayList mScenery = SightingsModule.getInstance().getSystemOptions().getOptions("plants_scenery");
            Object selectedScenery = model.getValue("plants_scenery");

            logger.trace("Search Scenery Entries for " + selectedScenery + " in " + mScenery.size());

            // The stored value must be an Integer id. A String such as "3" fails the instanceof
            // check, and the field stays empty.
            if(selectedScenery != null && selectedScenery instanceof  Integer ) {
                Integer selectedSceneryInt = (Integer)selectedScenery;

                if(selectedSceneryInt != null)
                {
                    for(Object scenery_obj : mScenery)
                    {
                        OptionEntry scenery = (OptionEntry)scenery_obj;

                        logger.debug("Compare " + scenery);
                        if(scenery.getId().equals(selectedSceneryInt))
                        {
                            name_txt.setText(scenery.GetTitle());
                            break;
                        }

                    }

                }
                else
                {
                    logger.trace("selectedSceneryInt == NULL");
                }
            }
            else
            {
                logger.trace("Is NULL or not an integer " + selectedScenery );
            }

            if(isEnabled)
            {

                // The listener gets the same scenery list that was searched above, together with
                // the model and the value TextView.
                the_layout.setOnClickListener(new SceneryClickListener(this, contentWrapper, mScenery, model, name_txt));
            }
            else
            {
                name_txt.setHint(contentWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
            }
            contentWrapper.addView(the_layout);

        }

        else
        {
            logger.warn("Has no scenery options!");
        }

        // The confidence row exists only for the SIGHTINGS module; other modules get no confidence
        // field.
        if(module == AppModule.SIGHTINGS)
        {
            if(SightingsModule.getInstance().getSystemOptions().getConfidenceOptions().size() > 0)
            {

                // This row is inflated with actionButtonWrapper's context and resources but added
                // to actionBoxWrapper. With a null actionBoxWrapper the row and its listener are
                // built but never attached.
                the_view = View.inflate(actionButtonWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_txt_item, null);
                ButtonHelper.setBackground(the_view,actionButtonWrapper.getResources().getDrawable(DrawableIds.box_selector_nottop));
                //Set Label
                ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("confidence"));

                //Get TextView
                name_txt = (TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
                the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
                //Show stored selection


                ArrayList mConfidence = SightingsModule.getInstance().getSystemOptions().getConfidenceOptions();
                Object selectedConfidence = model.getValue("confidence");
                if(selectedConfidence != null && selectedConfidence instanceof  Integer ) {
                    Integer selectedConfidenceInt = (Integer)selectedConfidence;

                    if(selectedConfidenceInt != null)
                    {
                        for(Object confidence_obj : mConfidence)
                        {
                            OptionEntry confidence = (OptionEntry)confidence_obj;

                            if(confidence.getId().equals(selectedConfidenceInt))
                            {
                                name_txt.setText(confidence.GetTitle());
                                break;
                            }
                        }

                    }
                }

                if(isEnabled)
                {


                    the_layout.setOnClickListener(new ConfidenceClickListener(this, actionButtonWrapper, mConfidence, model, name_txt));
                }
                else
                {
                    name_txt.setHint(actionButtonWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
                }

                if(actionBoxWrapper != null)
                {
                    actionBoxWrapper.addView(the_layout);

                }

            }
        }

        // The access-type row has the same structure, but it goes into actionButtonWrapper with
        // the plain box_selector background.
        if(SightingsModule.getInstance().getSystemOptions().getOptions("access_type").size() > 0)
        {
            the_view = View.inflate(contentWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_txt_item, null);
            ButtonHelper.setBackground(the_view,contentWrapper.getResources().getDrawable(DrawableIds.box_selector));
            //Set Label
            ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("access_type"));
            //Get TextView
            name_txt = (TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
            the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
            //Show stored selection

            ArrayList mAccessType = SightingsModule.getInstance().getSystemOptions().getOptions("access_type");
            Object selectedAccessType = model.getValue("access_type");
            // As with scenery, only an Integer stored under access_type is resolved to a title;
            // other types leave the field empty.
            if(selectedAccessType != null && selectedAccessType instanceof  Integer ) {
                Integer selectedAccessTypeInt = (Integer)selectedAccessType;

                if(selectedAccessTypeInt != null)
                {
                    for(Object accessType_obj : mAccessType)
                    {
                        OptionEntry accessType = (OptionEntry)accessType_obj;
                        if(accessType.getId().equals(selectedAccessTypeInt))
                        {
                            name_txt.setText(accessType.GetTitle());
                            break;
                        }
                    }

                }
            }

            if(isEnabled)
            {

                the_layout.setOnClickListener(new AccessClickListener(this, contentWrapper, mAccessType, model, name_txt));
            }
            else
            {
                name_txt.setHint(contentWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
            }

            actionButtonWrapper.addView(the_layout);

        }






        // The plant-part row is also added to actionButtonWrapper, after the access-type row when
        // both exist, and uses the box_selector_nottop background.
        if(SightingsModule.getInstance().getSystemOptions().getOptions("plants_part").size() > 0) {
            logger.warn("PlantsParts has Entries");
            the_view = View.inflate(contentWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_txt_item, null);
            ButtonHelper.setBackground(the_view,contentWrapper.getResources().getDrawable(DrawableIds.box_selector_nottop));
            //Set Label
            ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("plants_part"));
            //Get TextView
            name_txt = (TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
            the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
            //Show stored selection

            ArrayList mPlantsPart = SightingsModule.getInstance().getSystemOptions().getOptions("plants_part");
            Object selectedPart = model.getValue("plants_part");
            // The stored plants_part value must be an Integer id that matches an entry's getId();
            // otherwise the field stays empty.
            if(selectedPart != null && selectedPart instanceof  Integer ) {
                Integer selectedPartInt = (Integer)selectedPart;

                if(selectedPartInt != null)
                {
                    for(Object part_obj : mPlantsPart)
                    {
                        OptionEntry part = (OptionEntry)part_obj;
                        if(part.getId().equals(selectedPartInt))
                        {
                            name_txt.setText(part.GetTitle());
                            break;
                        }
                    }

                }
            }

            if(isEnabled)
            {

                the_layout.setOnClickListener(new PartClickListener(this, contentWrapper, mPlantsPart, model, name_txt));
            }
            else
            {
                name_txt.setHint(contentWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
            }
            actionButtonWrapper.addView(the_layout);

        }

        // The width and height rows are always built, with no options check. A stored String is
        // shown as it is, and an Integer is shown as decimal text; any other type leaves the field
        // empty.
        the_view = View.inflate(actionButtonWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_edittxt_item, null);
        //Set Label
        ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("width"));
        //Get EditText
        EditText valueEditText = (EditText)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
        // setEnabled turns the field off in disabled mode, and the hint set further down is what a
        // disabled empty field shows.
        valueEditText.setEnabled(isEnabled);
        //Show stored value

        Object widthObj = model.getValue("width");
        if(widthObj != null && widthObj instanceof  String)
        {
            valueEditText.setText((String)widthObj);
        }
        if(widthObj != null && widthObj instanceof  Integer)
        {
            valueEditText.setText("" + (Integer)widthObj);
        }



        the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
        if(isEnabled)
        {

            // The row's listener receives only the EditText and this handler, not the model.
            the_layout.setOnClickListener(new WidthClickListener(this, valueEditText));
        }
        else
        {
            valueEditText.setHint(actionButtonWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
        }

        // The watcher is attached after the stored text is set, so filling in the saved value does
        // not trigger it. It is attached whether or not the field is enabled.
        valueEditText.addTextChangedListener(new WidthTextWatcher(this, model));


        actionButtonWrapper.addView(the_layout);


        the_view = View.inflate(actionButtonWrapper.getContext(), LayoutIds.nmsightings_create_specialfield_edittxt_item, null);
        //Set Label
        ((TextView)the_view.findViewById(ViewIds.nmsightings_create_specialfield_label)).setText(SightingsModule.getInstance().getSystemOptions().getTitle("height"));
        //Get EditText
        valueEditText = (EditText)the_view.findViewById(ViewIds.nmsightings_create_specialfield_value);
        valueEditText.setEnabled(isEnabled);
        //Show stored value

        Object heightObj = model.getValue("height");
        if(heightObj != null && heightObj instanceof  String)
        {
            valueEditText.setText((String)heightObj);
        }
        if(heightObj != null && heightObj instanceof  Integer)
        {
            valueEditText.setText("" + (Integer)heightObj);
        }

        the_layout = the_view.findViewById(ViewIds.nmsightings_create_specialfield_layout);
        if(isEnabled)
        {

            // Height mirrors width: the row listener gets the EditText, and the model is reached
            // only through the watcher below.
            the_layout.setOnClickListener(new HeightClickListener(this, valueEditText));
        }
        else
        {
            valueEditText.setHint(actionButtonWrapper.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
        }

        // As with width, attaching after setText keeps the initial fill out of the watcher.
        valueEditText.addTextChangedListener(new HeightTextWatcher(this, model));
        actionButtonWrapper.addView(the_layout);
    }

    /**
     * Turns form-style pairs into the parameters the JSON content uses. Option-list keys are
     * renamed to their id keys, width and height are parsed to Integer, and every other key passes
     * through with its String value. Null or empty input returns an empty map, and a later pair
     * with the same resulting key replaces an earlier one. Example: [plants_part="4", width="12",
     * country="at"] gives {part_id="4", width=12, country="at"}.
     */
    @Override
    public HashMap mapByKey(ArrayList specialFields) {
        HashMap m_ContentParams = new HashMap();

        if(specialFields == null)
        {
            logger.error("Fields are NULL, cannot create ContentParams!");
        }
        else if(specialFields.size() <= 0)
        {
            logger.warn("Fields are empty, cannot create ContentParams!");
        }
        else
        {
            for(KeyValuePair field : (ArrayList<KeyValuePair>)specialFields)
            {
                //Set ID of ID Texts!
                if(field.getKey().equals("plants_part"))
                {
                    // The value is copied as the pair's String; ids for option keys are not parsed
                    // to numbers.
                    m_ContentParams.put("part_id",field.getValue());
                }
                else if(field.getKey().equals("plants_scenery"))
                {
                    m_ContentParams.put("scenery_id",field.getValue());
                }
                else if(field.getKey().equals("access_type"))
                {
                    m_ContentParams.put("access_id",field.getValue());
                }
                else if(field.getKey().equals("confidence"))
                {
                    m_ContentParams.put("confidence_id",field.getValue());
                }
                else if(field.getKey().equals("width"))
                {
                    try
                    {
                        // Text that is not a whole number, such as "12.5" or "", makes parseInt
                        // throw NumberFormatException. The trace is printed and width is left out
                        // of the map.
                        m_ContentParams.put(field.getKey(),Integer.parseInt(field.getValue()));

                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

                // This check is part of the else-if chain above. Only keys not handled above
                // reach the else below and are put under their own key.
                else if(field.getKey().equals("height"))
                {
                    try
                    {
                        // Height follows the same rule: "40" is stored as the Integer 40, and
                        // unparsable text drops the key.
                        m_ContentParams.put(field.getKey(),Integer.parseInt(field.getValue()));

                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                else
                {
                    // Keys such as country pass through unchanged, as do keys already in id form,
                    // for example part_id.
                    m_ContentParams.put(field.getKey(),field.getValue());
                }

            }


        }


        return m_ContentParams;
    }


    /**
     * Reverses mapByKey's renaming: id keys from the JSON content become option-list keys, and
     * everything else is copied under its own key. Width and height are included there and are not
     * parsed, so they stay Strings. Example: [scenery_id="3", height="40", country="at"] gives
     * {plants_scenery="3", height="40", country="at"}. Null or empty input returns an empty map.
     */
    @Override
    public HashMap mapById(ArrayList specialFields) {
        HashMap m_ContentParams = new HashMap();

        if(specialFields == null)
        {
            logger.error("Fields are NULL, cannot create ContentParams!");
        }
        else if(specialFields.size() <= 0)
        {
            logger.warn("Fields are empty, cannot create ContentParams!");
        }
        else
        {
            for(KeyValuePair field : (ArrayList<KeyValuePair>)specialFields)
            {
                //Set ID of ID Texts!
                if(field.getKey().equals("part_id"))
                {
                    m_ContentParams.put("plants_part",field.getValue());
                }
                else if(field.getKey().equals("scenery_id"))
                {
                    m_ContentParams.put("plants_scenery",field.getValue());
                }
                else if(field.getKey().equals("access_id"))
                {
                    m_ContentParams.put("access_type",field.getValue());
                }
                else if(field.getKey().equals("confidence_id"))
                {
                    // confidence_id becomes confidence, the key createEditableFields reads from
                    // the model for the confidence row.
                    m_ContentParams.put("confidence",field.getValue());
                }
                else
                {
                    // Keys already in option-list form, such as plants_part, pass through
                    // unchanged, as do width, height and country.
                    m_ContentParams.put(field.getKey(),field.getValue());
                }

            }


        }


        return m_ContentParams;
    }
}
