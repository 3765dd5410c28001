/*
 * Models one comment parsed from JSON: text, author display name, author point count and a
 * creation time in seconds. The getters turn that time into milliseconds, a Date or a relative
 * phrase.
 */
package org.zenlarix.image_advisor.model;

import android.text.format.DateUtils;

import java.util.Date;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class Comment {

    private static Logger _logger = LogManager.getLogger(Comment.class);
    private String text;
    private String memberName;
    private Long created;
    private Integer memberPointsCount;

    public Comment() {
    }

    public Comment(String text, String memberName, Long created, Integer memberPointsCount) {
        this.text = text;
        this.memberName = memberName;
        this.created = created;
        this.memberPointsCount = memberPointsCount;
    }


    /**
     * A null object is reported through ErrorReporter under the tag "NMIA_Comment" and yields null
     * instead of a Comment, so callers must check the result.
     */
    public static Comment fromJSON(JSONObject json) {

        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Comment");
            return null;
        }

        String txt = JsonValues.getString(json, "text");
        String member = JsonValues.getString(json, "member_display_name");
        Integer points = JsonValues.getInteger(json, "member_points_count");
        Long createTs = JsonValues.getLong(json, "created");
        Comment comment = new Comment(txt, member, createTs, points);

        return comment;
    }

    @Override
    public String toString() {
        return "Comment: " +
                text + " - From: " +
                memberName + " - Date: " + created;
    }

    /**
     * A missing count reads as 0; hasMemberPointsCount tells that apart from a real count of 0.
     */
    public int getMemberPointsCount() {
        return memberPointsCount != null ? memberPointsCount.intValue() : 0;
    }

    public String getText() {
        return text;
    }

    public boolean hasMemberPointsCount() {
        return memberPointsCount != null;
    }

    public String getMemberName() {
        return memberName;
    }

    // created is stored in seconds
    public long getCreatedMillis() {
        // Converts to milliseconds for Date and DateUtils, e.g. 1500 becomes 1,500,000.
        return created * 1000;
    }

    public Date getCreatedDate() {
        return new Date(getCreatedMillis());
    }

    public String getRelativeCreated() {

        String result = "";
        // The null check has to come first because getCreatedMillis unboxes created; with no time
        // the result stays the empty string and a log line is written.
        if (created != null) {
            // Minimum resolution 0 lets spans under a minute show in seconds.
            result = result + DateUtils.getRelativeTimeSpanString(getCreatedMillis(), System.currentTimeMillis(), 0);
        } else {
            _logger.info("Created is NULL of Comment: " + getText());
        }
        return result;
    }
}
