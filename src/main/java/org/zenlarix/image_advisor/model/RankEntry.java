/*
 * Represents one row of a member ranking (name and id, rank and points) plus a highlighted flag.
 * fromJson never sets the flag, so it stays false unless a constructor or a direct field write
 * changes it.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

public class RankEntry {
    private Integer memberId;
    private String memberName;
    private Integer rank;
    private Integer points;
    /**
     * Public and mutable, so it can be set after construction as well as through the one-argument
     * constructor; toString includes it.
     */
    public boolean highlighted = false;

    public RankEntry() {
    }

    /**
     * Creates an entry with only the flag set; name, id, rank and points all stay null.
     */
    public RankEntry(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public RankEntry(String memberName, Integer rank, Integer points, Integer memberId) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.rank = rank;
        this.points = points;
    }

    public static RankEntry fromJson(JSONObject object) {

        RankEntry entry = null;

        // A null object is reported as a json_error event and the method returns null, so callers
        // must check before reading the getters.
        if(object == null){
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_RankEntry");
        }else{

            String memberName = JsonValues.getString(object, "member_display_name");
            Integer rank = JsonValues.getInteger(object, "rank");
            Integer points = JsonValues.getInteger(object, "points");
            // The JSON key for the name is member_display_name, not member_name, and the
            // constructor takes the member id last.
            Integer memberId = JsonValues.getInteger(object, "member_id");

            entry = new RankEntry(memberName, rank, points, memberId);
        }
        return entry;
    }

    @Override
    public String toString() {
        return "NMIA_RankEntry " + this.rank + " - " + this.points + " - " + this.memberName + " - " +this.memberId + " - "+this.highlighted;
    }


    public boolean isHighlighted() {
        return highlighted;
    }

    public String getMemberName() {
        return memberName;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getPoints() {
        return points;
    }
}
