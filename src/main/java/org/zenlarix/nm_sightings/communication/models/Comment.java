/*
 * Turns one comment object from a sightings response into a value holding its text, author name,
 * author id, author points and creation time. fromJson reads each field through JsonValues, so an
 * absent key leaves that field null instead of failing, and a null object is reported to
 * ErrorReporter and gives null. The getters for points and date replace missing values with 0 and
 * the epoch. The text, name and id getters can return null.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.Date;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

/**
 * Used to parse Comment JSONObjects.
 *
 */
public class Comment {

    private static Logger _logger = LogManager.getLogger(Comment.class);
    private String memberName;
    private Long createdMillis;
    private String text;
    private Integer memberPoints;
    private Integer memberId;

    /**
     * Leaves every field null, so getMemberPoints then gives 0 and getCreatedDate gives the epoch.
     */
    public Comment() {

    }

    public Comment(String text, String memberName, Long createdMillis, Integer memberPoints, Integer memberId) {
        this.text = text;
        this.memberName = memberName;
        this.createdMillis = createdMillis;
        this.memberPoints = memberPoints;
        this.memberId = memberId;
    }

    public static Comment fromJson(JSONObject jObj) {
        if (jObj == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_Comment");
            return null;
        }

        Integer memberId = JsonValues.getInteger(jObj,"member_id");
        String text = JsonValues.getString(jObj, "text");
        String memberName = JsonValues.getString(jObj, "member_display_name");
        Integer memberPoints = JsonValues.getInteger(jObj,"member_points_count");

        Long secondsCreated = JsonValues.getLong(jObj,"created");
        // The server sends seconds, so this multiplies by 1000 to get Date millis, e.g. 1500000000
        // becomes 1500000000000. A missing "created" leaves the field null.
        Comment comment = new Comment(text, memberName, secondsCreated != null ? secondsCreated * 1000 : null,memberPoints,memberId);

        return comment;
    }

    public Integer getMemberId() {
        return memberId;
    }

    @Override
    public String toString() {
        return "Comment: "+text+" - From: "+memberName+" - Date: "+createdMillis;
    }

    public String getText() {
        return text;
    }

    /**
     * Unboxes with a default, so a comment without member_points_count reads as 0 points instead
     * of throwing on unboxing.
     */
    public int getMemberPoints() {
        return (memberPoints != null ? memberPoints.intValue() : 0);
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * Without a created time this returns new Date(0), midnight 1 January 1970 UTC, so callers
     * never receive null.
     */
    public Date getCreatedDate() {
        try {
            if (createdMillis != null) {
                return new Date(createdMillis);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new Date(0);
    }
}
