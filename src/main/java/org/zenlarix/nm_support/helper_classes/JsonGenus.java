/*
 * Models a genus read from a JSON record. fromJson picks a display name by falling back from the
 * chosen language's "name_<lang>" key to "name_en" and then to a "localized - latin" string under
 * "name", and getLocalizedName repeats that lookup when the chosen locale changes. A genus travels
 * between components as Intent extras, where encodeToIntent writes species ids as a comma-joined
 * string that the five-argument constructor parses back. getSpeciesIds merges the ids parsed at
 * construction with those of JsonSpecies objects attached through setSpecies.
 */
package org.zenlarix.nm_support.helper_classes;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class JsonGenus {
    private static Logger _logger = LogManager.getLogger(JsonGenus.class);

    private String nameLatin;
    private String nameLocalized;
    /**
     * Locale the localized name was last resolved for; it starts null, so the first
     * getLocalizedName call re-reads the name from json even when a constructor already set one.
     */
    private Locale cachedLocale;
    private String kingdom;
    private JSONObject json;
    /**
     * Raw set of Integer ids; it stays null until the constructor parses an id string or
     * getSpeciesIds creates it.
     */
    private HashSet speciesIds;

    /**
     * Raw list expected to hold JsonSpecies, since getSpeciesIds casts it to that element type.
     */
    private ArrayList species;


    public JsonGenus() {
    }

    @Override
    public boolean equals(Object data) {
        boolean ret = false;

        if (data != null) {

            if (data instanceof JsonGenus) {

                JsonGenus compareRight = (JsonGenus) data;

                if (nameLatin != null) {
                    if (compareRight.nameLatin != null) {

                        if (nameLatin.equals(compareRight.nameLatin)) {
                            ret = true;
                        } else {
                            ret = false;
                        }

                    } else {
                        ret = false;
                    }

                } else if (compareRight.nameLatin != null) {
                    ret = false;
                } else {
                    ret = true;
                }

                // Kingdoms are compared only once the Latin names agree; when both kingdoms are
                // null, ret keeps its true value.
                if (ret) {
                    if (kingdom != null) {
                        ret = compareRight.kingdom != null && kingdom.equals(compareRight.kingdom);
                    } else if (compareRight.kingdom != null) {
                        ret = false;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * The id string is parsed only when it contains a comma: spaces are removed and it is split,
     * so "3, 7," gives [3, 7] because split drops the trailing empty piece, and the trailing comma
     * written by encodeToIntent keeps a single id such as "12," parseable, while a plain "12"
     * leaves speciesIds null.
     */
    public JsonGenus(String nameLat, String nameLang, String kingdom, JSONObject json, String according_species_ids) {
        this.nameLatin = nameLat;
        this.nameLocalized = nameLang;
        this.kingdom = kingdom;
        this.json = json;

        if (according_species_ids != null) {
            if (according_species_ids.contains(",")) {
                String[] spIds = according_species_ids.replace(" ", "").split(",");
                if (spIds != null) {
                    if (spIds.length > 0) {
                        speciesIds = new HashSet();
                        for (String s : spIds) {
                            try {
                                // Entries that are not integers, such as an empty piece between
                                // two commas, are skipped without error.
                                speciesIds.add(Integer.parseInt(s));
                            } catch (Exception ex) {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the id of every attached species on each call; being a set, repeated calls add no
     * duplicates, and a species with a null id contributes 0 through GetId. The live field is
     * returned, so caller changes affect this genus.
     */
    public HashSet getSpeciesIds() {
        if (speciesIds == null) {
            speciesIds = new HashSet();
        }
        if (species != null) {
            for (JsonSpecies jsonSpecies : (ArrayList<JsonSpecies>) species) {
                speciesIds.add(jsonSpecies.GetId());
            }
        }
        return speciesIds;
    }

    /**
     * Returns the live list, so species added to it are seen by getSpeciesIds.
     */
    public ArrayList getSpecies(){
        if (species == null){
            species = new ArrayList();
        }
        return species;
    }

    /**
     * Returns null only for null input; otherwise builds a genus with no parsed species ids.
     */
    public static JsonGenus fromJson(JSONObject json) {
        JsonGenus ret = null;
        if (json == null) {
            _logger.warn("Cant create Json_Genus from NULL JSONOBject");
        } else {
            JsonValues.stopRecording();

            String kingdom = JsonValues.getString(json, "kingdom");
            String name_lat = JsonValues.getString(json, "name_latin");
            String name_lang = null;
            // Any exception from the language lookup chain is swallowed, leaving name_lang null so
            // the English fallback applies.
            try {
                if (json.has("name_" + SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage())) {
                    name_lang = JsonValues.getString(json, "name_" + SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());
                } else { //default language is english
                    name_lang = null;
                }
            } catch (Exception ex) {

            }
            if (name_lang == null || name_lang.equals("")) {
                name_lang = JsonValues.getString(json, "name_en"); //use english
            }
            // Last fallback: "Eiche - Quercus" splits at index 5 into localized "Eiche" and Latin
            // "Quercus" (5 + 3 = 8), overriding name_latin; if "name" is missing too, contains
            // throws on null and the exception is only printed.
            if (name_lang == null || name_lang.equals("")) {
                name_lang = JsonValues.getString(json, "name");
                try {
                    // "localized - latin" form
                    if (name_lang.contains(" - ")) {
                        name_lat = name_lang.substring(name_lang.indexOf(" - ") + 3, name_lang.length());
                        name_lang = name_lang.substring(0, name_lang.indexOf(" - "));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            ret = new JsonGenus(name_lat, name_lang, kingdom, json, null);
        }
        return ret;
    }

    /**
     * Keys must match those read by decodeFromIntent; ids go out as "3,7," with a trailing comma
     * in the set's iteration order, and the key is omitted when there are none.
     */
    public void encodeToIntent(Intent intent) {
        if (intent == null) {
            _logger.error("Cannot encode into NULL Intent!");
        } else {
            intent.putExtra("nm_genus_namelat", nameLatin);
            intent.putExtra("nm_genus_nameloc", nameLocalized);
            intent.putExtra("nm_genus_kingdom", kingdom);
            intent.putExtra("nm_genus_json", json.toString());
            if (getSpeciesIds() != null) {
                if (getSpeciesIds().size() > 0) {
                    Iterator it = getSpeciesIds().iterator();
                    String v = "";
                    while (it.hasNext()) {
                        v += (Integer)it.next()+",";
                    }
                    intent.putExtra("nm_genus_according_species_ids", v);
                }
            }
        }
    }

    /**
     * Returns null unless both the Latin name and kingdom extras are present; uuidst holds the
     * kingdom extra. A json extra that fails to parse leaves json null while the genus is still
     * built.
     */
    public static JsonGenus decodeFromIntent(Intent intent) {
        JsonGenus ret = null;

        if (intent == null) {
            _logger.error("Cannot decode from null intent");
        } else {
            if (intent.getExtras() == null) {
                _logger.error("Cannot decode from null extras");
            } else {
                String namelat = intent.getExtras().getString("nm_genus_namelat");
                String nameloc = intent.getExtras().getString("nm_genus_nameloc");
                String uuidst = intent.getExtras().getString("nm_genus_kingdom");
                String jsonst = intent.getExtras().getString("nm_genus_json");
                String according_species_ids = intent.getExtras().getString("nm_genus_according_species_ids");

                JSONObject json = null;

                try {
                    json = new JSONObject(jsonst);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    json = null;
                }

                if (namelat != null && uuidst != null) {
                    ret = new JsonGenus(namelat, nameloc, uuidst, json, according_species_ids);
                }
            }
        }

        return ret;
    }


    public String getKingdom() {
        return kingdom;
    }

    public String getJsonString() {
        return json != null ? json.toString() : null;
    }

    public String getLocalizedName() {
        // The locale check compares references, so a different Locale instance with the same
        // language also triggers a re-read; when json is null the stored name is kept.
        if (cachedLocale == null || cachedLocale != SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) {
            cachedLocale = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale();
            if (json != null) {
                if (json.has("name_" + cachedLocale.getLanguage())) {
                    nameLocalized = JsonValues.getString(json, "name_" + cachedLocale.getLanguage());
                } else if (json.has("name_en")) { //default language is english
                    nameLocalized = JsonValues.getString(json, "name_en");
                } else {
                    nameLocalized = JsonValues.getString(json, "name");
                    try {
                        // "localized - latin" form
                        if (nameLocalized.contains(" - ")) {
                            nameLatin = nameLocalized.substring(nameLocalized.indexOf(" - ") + 3, nameLocalized.length());
                            nameLocalized = nameLocalized.substring(0, nameLocalized.indexOf(" - "));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Never returns null; a missing name becomes the empty string, as getLatinName below also
        // does.
        return nameLocalized == null ? "" : nameLocalized;
    }

    public String getLatinName() {
        return nameLatin == null ? "" : nameLatin;
    }

    @Override
    public String toString() {
        return "Json_Genus: Kingdom: " + kingdom + " - NameLat: " + nameLatin + " - NameLang: " + nameLocalized + " - " + json;

    }

    /**
     * Stores the caller's list itself; its ids are merged into speciesIds on the next
     * getSpeciesIds call.
     */
    public void setSpecies(ArrayList species) {
        this.species = species;
    }

}
