/*
 * Parses a member metadata response into a map from sighting id to last edit time in milliseconds,
 * plus the success flag carried by the inherited ActionResponse. fromJson turns on JsonValues
 * message recording, reads each sighting entry, and reports any collected parsing messages to
 * ErrorReporter once at the end. The member id is not part of the JSON and must be set separately
 * with setMemberId.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Last edit times of a member's sightings, keyed by sighting id
 */
public class MemberMetaData extends ActionResponse {
    private static Logger _logger = LogManager.getLogger(MemberMetaData.class);
    /**
     * Raw map whose keys are Integer sighting ids and whose values are Long milliseconds. An entry
     * without an id is stored under a null key, which HashMap allows.
     */
    private HashMap sightingTimes;
    private Integer memberId;

    public MemberMetaData(HashMap sightingTimes) {
        this.sightingTimes = sightingTimes;
    }

    public static MemberMetaData fromJson(JSONObject jObj) {
        if (jObj == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_MemberMetaData");
            return null;
        }

        // JsonValues keeps its messages across calls, so they are cleared before recording starts.
        // Otherwise messages left by earlier parsing would be reported here.
        JsonValues.clearMessages();
        JsonValues.startRecording();

        JSONArray jSightings = JsonValues.getJSONArray(jObj,"sightings");
        boolean success = JsonValues.getBoolean(jObj,"success");

        HashMap sightingTimes = new HashMap();
        if (jSightings != null) {

            try {
                for (int i = 0; i < jSightings.length(); i++) {

                    JSONObject tmpSighting = jSightings.getJSONObject(i);

                    Integer sightingId = JsonValues.getInteger(tmpSighting,"id");
                    Long lastEdit = JsonValues.getLong(tmpSighting,"last_edited");

                    // last_edited is in seconds and is stored as millis, e.g. 1700000000 becomes
                    // 1700000000000. A sighting with a missing value is skipped.
                    if (lastEdit != null) {
                        sightingTimes.put(sightingId,(lastEdit * 1000));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (JsonValues.hasMessages()) {
            ErrorReporter.reportEvent("json_error", "Sightings_MemberMetaData Parsing", JsonValues.getMessagesText());
        }

        MemberMetaData data = new MemberMetaData(sightingTimes);
        data.setSuccess(success);

        return data;
    }

    @Override
    public String toString() {
        return "Sightings MemberMetaData: "+sightingTimes.size();
    }

    public HashMap getSightingTimes() {
        return (sightingTimes == null ? new HashMap() : sightingTimes);
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public Integer getMemberId() {
        return memberId;
    }
}
