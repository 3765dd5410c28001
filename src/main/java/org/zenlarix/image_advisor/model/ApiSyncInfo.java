/*
 * Holds the server's sync metadata: three last-modified timestamps and an API version read from a
 * JSON response. fromJson reads the four keys, builds the object, then hands the same JSON to
 * populate from BaseResponse, and toString shows the raw values next to formatted dates for
 * logging.
 */
package org.zenlarix.image_advisor.model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

public class ApiSyncInfo extends BaseResponse {
    public Long speciesLastModified;
    public Long optionsLastModified;
    public Long settingsLastModified;
    public Integer apiVersion;

    public ApiSyncInfo(Long speciesLastModified, Long optionsLastModified, Long settingsLastModified, Integer apiVersion) {
        this.speciesLastModified = speciesLastModified;
        this.optionsLastModified = optionsLastModified;
        this.settingsLastModified = settingsLastModified;
        this.apiVersion = apiVersion;
    }

    /**
     * Each value is fetched from JsonValues by key, and populate runs after construction so the
     * inherited part is filled from the same object.
     */
    public static ApiSyncInfo fromJson(JSONObject json) {
        Long _speciesLastModified = JsonValues.getLong(json, "species_last_modified");
        Long _optionsLastModified = JsonValues.getLong(json, "options_last_modified");
        Long _settingsLastModified = JsonValues.getLong(json, "settings_last_modified");
        Integer _apiVersion = JsonValues.getInteger(json, "api_version");

        ApiSyncInfo info = new ApiSyncInfo(_speciesLastModified, _optionsLastModified, _settingsLastModified, _apiVersion);
        info.populate(json);

        return info;
    }

    @Override
    public String toString() {
        // Absent timestamps stay at Date(0), the epoch, so the format calls below always receive a
        // Date; present values go straight to Date, which reads them as milliseconds.
        Date sTime = new Date(Long.valueOf(0));
        Date oTime = new Date(Long.valueOf(0));
        Date stTime = new Date(Long.valueOf(0));

        if (speciesLastModified != null) {
            sTime = new Date(speciesLastModified);
        }

        if (optionsLastModified != null) {
            oTime = new Date(optionsLastModified);
        }

        if (settingsLastModified != null) {
            stTime = new Date(settingsLastModified);
        }

        // The pattern carries no zone, so the output uses the device's default time zone.
        SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy-HH:mm:ss");

        return "SpecLastMod: " + speciesLastModified + " - OptionsLastMod: " +  optionsLastModified + " - SettingsLastMod: " + settingsLastModified + " - API: " + apiVersion
                + " - " + f.format(sTime) +  " - " + f.format(oTime) + " - " + f.format(stTime);
    }
}
