/*
 * Builds help content from a JSON object: two lists of language-tagged notices from the
 * "submissions" and "sightings" arrays, and four per-language text maps from the "settings"
 * object. helpDataFromJSON parses both parts, runs the inherited populate for the shared message
 * fields and stamps the parse time. The getters then pick entries by language code: notice lists
 * filter by tag, with submissions falling back to English, and the map getters return an empty
 * string when the map or key is missing. Lists and maps are raw types, so their contents are cast
 * on the way out.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class HelpData extends BaseResponse {

    private static Logger _logger = LogManager.getLogger(HelpData.class);
    /**
     * Raw lists; the factory fills them with Notice objects, and the language getters cast them
     * back to ArrayList<Notice>.
     */
    private ArrayList sightings = new ArrayList();
    private ArrayList submissions = new ArrayList();
    /**
     * Each map goes from a language code such as "de" to a String; all four stay null when the
     * JSON has no "settings" object.
     */
    private HashMap submitInfo;
    private HashMap description;
    private HashMap sightingsDescription;
    private HashMap videoUrl;
    /**
     * Wall-clock milliseconds of the last parse, set by touchLastUpdated.
     */
    private Long lastUpdated;

    /**
     * Keeps the given lists as they are; the maps and timestamp stay null until the setters run.
     */
    public HelpData(ArrayList submissions, ArrayList sightings) {
        this.submissions = submissions;
        this.sightings = sightings;
    }

    public static HelpData helpDataFromJSON(JSONObject json) {

        // A null object is reported through ErrorReporter under the tag "NMIA_Help" and null is
        // returned.
        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Help");
            return null;
        }

        ArrayList sightings = new ArrayList();
        ArrayList submissions = new ArrayList();

        // Each entry of "submissions" may carry a title and description for de, en, es and fr;
        // every language with both values non-empty adds one Notice tagged with that code. One
        // entry can therefore add up to four notices, in the order de, en, es, fr, while an entry
        // with only "title_de" and "description_de" adds one.
        JSONArray jsonArray = JsonValues.getJSONArray(json, "submissions");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int index = 0; index < jsonArray.length(); index++) {
                // Each language has its own try block, so a JSONException, such as one thrown when
                // the entry is not an object, is printed and the loop carries on instead of
                // aborting the whole parse.
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_de");
                    String ti = JsonValues.getString(obj, "title_de");
                    // An empty title or description counts the same as a missing one, so
                    // half-filled translations are dropped.
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        submissions.add(new Notice(ti, di, "de"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_en");
                    String ti = JsonValues.getString(obj, "title_en");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        submissions.add(new Notice(ti, di, "en"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_es");
                    String ti = JsonValues.getString(obj, "title_es");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        submissions.add(new Notice(ti, di, "es"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_fr");
                    String ti = JsonValues.getString(obj, "title_fr");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        submissions.add(new Notice(ti, di, "fr"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The "sightings" array goes through the same four-language rule into the separate
        // sightings list.
        jsonArray = JsonValues.getJSONArray(json, "sightings");
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int index = 0; index < jsonArray.length(); index++) {
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_de");
                    String ti = JsonValues.getString(obj, "title_de");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        sightings.add(new Notice(ti, di, "de"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_en");
                    String ti = JsonValues.getString(obj, "title_en");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        sightings.add(new Notice(ti, di, "en"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_es");
                    String ti = JsonValues.getString(obj, "title_es");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        sightings.add(new Notice(ti, di, "es"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject obj = jsonArray.getJSONObject(index);
                    String di = JsonValues.getString(obj, "description_fr");
                    String ti = JsonValues.getString(obj, "title_fr");
                    if (ti != null && !ti.equals("") && di != null && !di.equals(""))
                        sightings.add(new Notice(ti, di, "fr"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The lists are complete before the object is built; populate then fills message, user
        // message and success from the same top-level object, and the timestamp marks this parse.
        HelpData result = new HelpData(submissions, sightings);
        result.populate(json);
        result.touchLastUpdated();

        // Trace output of every top-level key in the JSON object.
        _logger.trace("Help Objects: " + json.names().toString());

        // Without "settings" the four maps stay null, which the getters treat like a missing key.
        JSONObject settings = JsonValues.getJSONObject(json, "settings");
        if (settings != null) {
            JSONObject submit = JsonValues.getJSONObject(settings, "submit_info");
            JSONObject description = JsonValues.getJSONObject(settings, "description");
            JSONObject sightingsDescription = JsonValues.getJSONObject(settings, "sightings_description");
            JSONObject videoUrl = JsonValues.getJSONObject(settings, "video_url");

            // keys of the form "value_<iso code>" are stored under their iso code
            HashMap submitInfoByLanguage = new HashMap();
            // A missing sub-object, or one with no keys, leaves this map empty, and the getters
            // answer an empty map with "".
            if (submit != null && submit.names() != null && submit.names().length() > 0) {
                for (int index = 0; index < submit.names().length(); index++) {
                    String iso_code = null;
                    try {
                        iso_code = (String) submit.names().get(index);
                        // Everything up to and including the first underscore is cut, so
                        // "value_de" is stored under "de" and "value_pt_BR" under "pt_BR"; keys
                        // without the prefix are skipped.
                        if (iso_code.startsWith("value_"))
                            submitInfoByLanguage.put(iso_code.substring(iso_code.indexOf("_") + 1, iso_code.length()), JsonValues.getString(submit, iso_code));
                    } catch (JSONException e) {
                        // A failure on one key is printed and skipped, so the remaining languages
                        // are still read.
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The same "value_" rule fills the description map here and then the sightings
            // description and video URL maps below.
            HashMap descriptionByLanguage = new HashMap();
            if (description != null && description.names() != null && description.names().length() > 0) {
                for (int index = 0; index < description.names().length(); index++) {
                    String iso_code = null;
                    try {
                        iso_code = (String) description.names().get(index);
                        if (iso_code.startsWith("value_"))
                            descriptionByLanguage.put(iso_code.substring(iso_code.indexOf("_") + 1, iso_code.length()), JsonValues.getString(description, iso_code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }

            HashMap sightingsDescriptionByLanguage = new HashMap();
            if (sightingsDescription != null && sightingsDescription.names() != null && sightingsDescription.names().length() > 0) {
                for (int index = 0; index < sightingsDescription.names().length(); index++) {
                    String iso_code = null;
                    try {
                        iso_code = (String) sightingsDescription.names().get(index);
                        if (iso_code.startsWith("value_"))
                            sightingsDescriptionByLanguage.put(iso_code.substring(iso_code.indexOf("_") + 1, iso_code.length()), JsonValues.getString(sightingsDescription, iso_code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }

            HashMap videoUrlByLanguage = new HashMap();
            if (videoUrl != null && videoUrl.names() != null && videoUrl.names().length() > 0) {
                for (int index = 0; index < videoUrl.names().length(); index++) {
                    String iso_code = null;
                    try {
                        iso_code = (String) videoUrl.names().get(index);
                        if (iso_code.startsWith("value_"))
                            videoUrlByLanguage.put(iso_code.substring(iso_code.indexOf("_") + 1, iso_code.length()), JsonValues.getString(videoUrl, iso_code));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The maps are set only inside this branch, and they are set even when empty.
            result.setSubmitInfo(submitInfoByLanguage);
            result.setDescription(descriptionByLanguage);
            result.setSightingsDescription(sightingsDescriptionByLanguage);
            result.setVideoUrl(videoUrlByLanguage);
        }

        return result;
    }

    public void setVideoUrl(HashMap videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setSubmitInfo(HashMap submitInfo) {
        this.submitInfo = submitInfo;
    }

    public void setDescription(HashMap description) {
        this.description = description;
    }

    public void setSightingsDescription(HashMap sightingsDescription) {
        this.sightingsDescription = sightingsDescription;
    }

    /**
     * Uses the device clock at the moment of the call, in milliseconds.
     */
    public void touchLastUpdated() {
        lastUpdated = new Date().getTime();
    }

    /**
     * Replaces a null list with an empty one and returns the stored list itself, so changes made
     * by the caller, including through addSubmission, alter this object.
     */
    public ArrayList getSubmissions() {

        if (submissions == null) {
            submissions = new ArrayList();
        }

        return submissions;
    }

    /**
     * Returns a new list of the notices whose tag equals the language; if none match it returns
     * the "en" notices instead, e.g. "it" with no Italian notices yields the English ones, or an
     * empty list if there are no English ones either.
     */
    public ArrayList getSubmissionsByLanguage(String language) {

        if (submissions == null) {
            submissions = new ArrayList();
        }

        ArrayList notices = new ArrayList();

        for (Notice notice : (ArrayList<Notice>) submissions) {
            if (notice.tag != null && notice.tag.equals(language))
                notices.add(notice);
        }

        if (notices.size() == 0) {
            for (Notice notice : (ArrayList<Notice>) submissions) {
                if (notice.tag != null && notice.tag.equals("en"))
                    notices.add(notice);
            }
        }

        return notices;
    }

    /**
     * Filters by tag like getSubmissionsByLanguage but has no English fallback, so a language with
     * no notices yields an empty list.
     */
    public ArrayList getSightingsByLanguage(String language) {

        if (sightings == null) {
            sightings = new ArrayList();
        }

        ArrayList notices = new ArrayList();

        for (Notice notice : (ArrayList<Notice>) sightings) {
            if (notice.tag != null && notice.tag.equals(language))
                notices.add(notice);
        }

        return notices;
    }

    public void addSubmission(Notice notice) {
        getSubmissions().add(notice);
    }

    /**
     * Returns "" when the map is null, empty or lacks the code; a key stored with a null value
     * returns null. The three getters below follow the same rule.
     */
    public String getSubmitInfo(String iso_code) {

        return submitInfo != null && submitInfo.size() != 0 && submitInfo.containsKey(iso_code) ? (String) submitInfo.get(iso_code) : "";
    }

    public String getDescription(String iso_code) {

        return description != null && description.size() != 0 && description.containsKey(iso_code) ? (String) description.get(iso_code) : "";
    }

    public String getSightingsDescription(String iso_code) {

        return sightingsDescription != null && sightingsDescription.size() != 0 && sightingsDescription.containsKey(iso_code) ? (String) sightingsDescription.get(iso_code) : "";
    }

    public String getVideoUrl(String iso_code) {

        return videoUrl != null && videoUrl.size() != 0 && videoUrl.containsKey(iso_code) ? (String) videoUrl.get(iso_code) : "";
    }
}
