/*
 * Turns one notification JSON object into an NMNotification and formats its creation time for
 * display. fromJson copies the top-level fields and the nested member's display name and id,
 * converts the time to milliseconds and maps the type string through
 * NMNotification_Type.GetTypeOf. getCreated and getRelativeCreated then read that stored time.
 */
package org.zenlarix.nm_login.data;

import android.text.format.DateUtils;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

public class NMNotification {

    private static Logger _logger = LogManager.getLogger(NMNotification.class);
    private String text;
    private Long created;
    private String memberName;
    private Integer memberId;
    private Integer objectId;
    private boolean hasSeen;
    private Integer notificationId;
    private NMNotification_Type type;

    /**
     * A null object is reported through ErrorReporter and yields null; otherwise an instance is
     * always returned, with member name and id left null when the "member" object is absent.
     */
    public static NMNotification fromJson(JSONObject json){
        NMNotification o = null;

        if ( json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMNotification");
        } else {
            JsonValues.stopRecording();
            Long created = JsonValues.getLong(json, "created");
            Integer objectId = JsonValues.getInteger(json, "object_id");
            String val = JsonValues.getString(json, "value");
            boolean hasSeen = JsonValues.getBoolean(json, "has_seen");
            String type = JsonValues.getString(json, "type");
            Integer notificationId = JsonValues.getInteger(json, "id");

            JSONObject memberJson = JsonValues.getJSONObject(json, "member");
            String name = null;
            Integer memberId = null;
            if ( memberJson != null) {
                name = JsonValues.getString(memberJson, "display_name");
                memberId = JsonValues.getInteger(memberJson, "id");
            }

            o = new NMNotification();

            // the server sends seconds, stored as milliseconds
            if ( created != null) {
                // For example 12 seconds becomes 12000 ms; a missing value leaves created null.
                o.created = created*1000;
            }
            o.objectId = objectId;
            o.memberId = memberId;
            o.memberName = name;
            o.text = val;
            o.hasSeen = hasSeen;
            o.notificationId = notificationId;
            o.type = NMNotification_Type.GetTypeOf(type);

        }

        return o;
    }

    @Override
    public String toString() {
        return "NMNotification " + objectId + " - " + memberName + " - " + hasSeen + " - " + type + " - " + getRelativeCreated();
    }

    public String getText() {
        return text;
    }

    /**
     * Replaces a null time with 0 and keeps it, so after this call getRelativeCreated no longer
     * takes its null branch.
     */
    public Long getCreated() {
        if ( created == null ) {
            created = 0l;
        }
        return created;
    }

    public String getMemberName() {
        return memberName;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public NMNotification_Type getType() {
        return type;
    }

    /**
     * Returns an empty string and logs the notification's fields when no time is set; otherwise
     * formats the time relative to now with a minimum resolution of 0 ms.
     */
    public String getRelativeCreated() {
        String ret = "";
        if ( created != null){
            ret = ret  + DateUtils.getRelativeTimeSpanString(getCreated(), System.currentTimeMillis(), 0L);
        } else {
            _logger.info("Created is NULL of Notification: " + type + " - " + memberId + " - " + memberName + " - " + objectId + " - " + text);
        }
        return ret;

    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public boolean hasSeen() {
        return hasSeen;
    }
}
