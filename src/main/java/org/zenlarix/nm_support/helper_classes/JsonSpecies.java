/*
 * Models one species read from JSON, with numeric id, UUID, genus, kingdom and names. fromJson
 * resolves the display name through the chosen-language key, then "name_en", then a "localized -
 * latin" string under "name", and GetName repeats that lookup when the chosen locale changes.
 * Species pass between components as Intent extras, but only names, genus, kingdom, uuid and a
 * positive id travel, so a decoded species has no json and keeps the name it was encoded with.
 * JsonGenus reads GetId from attached species to build its id set.
 */
package org.zenlarix.nm_support.helper_classes;

import android.content.Intent;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class JsonSpecies {
    private static Logger _logger = LogManager.getLogger(JsonSpecies.class);

    private String nameLatin;
    private String nameLocalized;
    /**
     * Null until GetName first runs, so that call re-reads the name from json even if a
     * constructor set one.
     */
    private Locale cachedLocale;
    private Integer id;
    private String genus;
    private String kingdom;
    private UUID uuid;
    private JSONObject json;
    /**
     * Set only by markFlagged and never cleared in this class.
     */
    private boolean flagged = false;

    public JsonSpecies() {

    }

    public JsonSpecies(String name_lat, Integer id, UUID uuid, String name_lang, String genus, String kingdom) {
        this.nameLatin = name_lat;
        this.id = id;
        this.uuid = uuid;
        this.nameLocalized = name_lang;
        this.genus = genus;
        this.kingdom = kingdom;
    }

    public JsonSpecies(String name_lat, Integer id, UUID uuid, String name_lang, JSONObject json, String genus, String kingdom) {
        this.nameLatin = name_lat;
        this.id = id;
        this.uuid = uuid;
        this.nameLocalized = name_lang;
        this.json = json;
        this.genus = genus;
        this.kingdom = kingdom;
    }

    /**
     * Reads are bracketed by JsonValues.stopRecording and startRecording. A missing or malformed
     * "uuid" value makes UUID.fromString throw out of this method.
     */
    public static JsonSpecies fromJson(JSONObject json) {
        JsonSpecies ret = null;
        if (json == null) {
            _logger.warn("Cant create Sightings_Species from NULL JSONOBject");
        } else {
            JsonValues.stopRecording();
            Integer id = JsonValues.getInteger(json, "nm_id");
            String uuid = JsonValues.getString(json, "uuid");
            String genus = JsonValues.getString(json, "genus");
            String kingdom = JsonValues.getString(json, "kingdom");
            UUID d_uuid = UUID.fromString(uuid);
            String name_lat = JsonValues.getString(json, "name_latin");
            String name_lang = null;
            // Exceptions from the language lookup chain are swallowed, leaving name_lang null for
            // the English fallback.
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
            // A "name" of "Eiche - Quercus" yields localized "Eiche" and Latin "Quercus",
            // replacing name_latin.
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
            JsonValues.startRecording();
            ret = new JsonSpecies(name_lat, id, d_uuid, name_lang, json, genus, kingdom);
        }
        return ret;
    }

    /**
     * Keys must match decodeFromIntent; json is not written, and the id is written only when
     * positive, so a species with a null or zero id cannot be decoded back.
     */
    public void encodeToIntent(Intent intent) {
        if (intent == null) {
            _logger.error("Cannot encode into NULL Intent!");
        } else {
            intent.putExtra("nm_species_namelat", nameLatin);
            intent.putExtra("nm_species_nameloc", nameLocalized);
            intent.putExtra("nm_species_genus", genus);
            intent.putExtra("nm_species_kingdom", kingdom);
            if (uuid != null) {
                intent.putExtra("nm_species_uuid", uuid.toString());
            }
            if (id != null) {
                if (id > 0) {
                    intent.putExtra("nm_species_id", id);
                }
            }
        }
    }

    public static JsonSpecies decodeFromIntent(Intent intent) {
        JsonSpecies ret = null;

        if (intent == null) {
            _logger.error("Cannot decode from null intent");
        } else {
            if (intent.getExtras() == null) {
                _logger.error("Cannot decode from null extras");
            } else {
                String namelat = intent.getExtras().getString("nm_species_namelat");
                String nameloc = intent.getExtras().getString("nm_species_nameloc");
                String uuidst = intent.getExtras().getString("nm_species_uuid");
                String kingdom = intent.getExtras().getString("nm_species_kingdom");
                String genus = intent.getExtras().getString("nm_species_genus");
                // Defaults to -1 when the id extra is absent, which fails the id > 0 check below
                // and makes the method return null.
                Integer id = intent.getIntExtra("nm_species_id", -1);

                UUID d_uuid = null;
                // A missing or malformed uuid extra leaves d_uuid null instead of failing the
                // decode.
                try {
                    d_uuid = UUID.fromString(uuidst);
                } catch (Exception ex) {
                }

                if (id > 0) {
                    ret = new JsonSpecies(namelat, id, d_uuid, nameloc, genus, kingdom);
                }
            }
        }

        return ret;
    }

    public String getGenus() {
        return genus;
    }

    /**
     * Takes the first word of the Latin name, so "Quercus robur" gives "Quercus"; returns null
     * when there is no space or the name is null, the latter through a swallowed exception. The
     * stored genus field is not used here.
     */
    public String getGenusName() {
        String genus = null;
        try {
            if (nameLatin.contains(" ")) {
                genus = nameLatin.substring(0, nameLatin.indexOf(" "));
            }
        } catch (Exception ex) {

        }
        return genus;
    }

    public String getKingdom() {
        return kingdom;
    }

    public void markFlagged() {
        flagged = true;
    }

    public String getJsonString() {
        return json != null ? json.toString() : null;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setNameLocalized(String n) {
        nameLocalized = n;
    }

    public String GetName() {
        // Same re-resolution as JsonGenus.getLocalizedName: locales are compared by reference, and
        // without json the stored or setNameLocalized value is returned.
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

        return nameLocalized == null ? "" : nameLocalized;
    }

    public String getLatinName() {
        return nameLatin == null ? "" : nameLatin;
    }

    /**
     * A null id is logged and reported as 0.
     */
    public int GetId() {
        int ret = 0;
        if (id == null) {
            _logger.error("NMID is NULL!??? return 0");
        } else {
            ret = id;
        }

        return ret;
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public String toString() {

        return "Json_Species: " + nameLatin + " - NM-ID: " + id + " - UUID: " + uuid + " - NameLang: " + nameLocalized + " - " + json;

    }

}
