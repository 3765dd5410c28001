/*
 * Holds who liked a sighting, built by fromJson from the member_id and member_display_name keys.
 * Either field stays null when its key is absent, and a null object is reported to ErrorReporter
 * and gives no Like.
 */
package org.zenlarix.nm_sightings.communication.models;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * A like given to a sighting by a member.
 */
public class Like {
    private static Logger _logger = LogManager.getLogger(Like.class);
    private String memberName;
    private Integer memberId;

    public Like(Integer memberId, String memberName) {
        this.memberId = memberId;
        this.memberName = memberName;
    }

    /**
     * Only these two keys are read, so any other fields of the like object are ignored.
     */
    public static Like fromJson(JSONObject jObj) {
        if (jObj == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_Like");
            return null;
        }

        Integer memberId = JsonValues.getInteger(jObj, "member_id");
        String memberName = JsonValues.getString(jObj, "member_display_name");

        Like like = new Like(memberId, memberName);

        return like;
    }

    @Override
    public String toString() {
        return "Like: "+memberId+" - From: "+memberName;
    }

    public Integer getMemberId() {
        return memberId;
    }
}
