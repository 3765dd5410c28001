/*
 * Represents one vote on a submission, read from a JSON object by fromJson and formatted for
 * display. The relative time shown by getCreatedAgo comes from last_modified, treated as seconds.
 */
package org.zenlarix.image_advisor.model;

import android.text.format.DateUtils;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.UUID;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

public class Vote {

    private static Logger _logger = LogManager.getLogger(Vote.class);
    private Integer submissionId;
    private String _text;
    private boolean isCorrect;
    private Integer memberId;
    private Long lastModified;
    private Integer memberPointsCount;
    private String memberDisplayName;
    private Integer confidenceId;
    private Integer id;
    private UUID speciesUuid;


    public String getMemberDisplayName() {
        return memberDisplayName;
    }

    public String GetText() {
        return _text;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public Integer getConfidenceId() {
        return confidenceId;
    }

    /**
     * A missing points count is logged and returned as 0.
     */
    public Integer getMemberPointsCount() {
        Integer r = 0;

        if (memberPointsCount == null) {
            _logger.info("MemberPointsCount is NULL from " + memberDisplayName + " - Return 0");
        } else {
            r = memberPointsCount;
        }

        return r;
    }

    public UUID getSpeciesUuid() {
        return speciesUuid;
    }

    /**
     * Multiplies last_modified seconds by 1000, so 90 becomes 90000 milliseconds; unboxing throws
     * on null, which getCreatedAgo checks before calling.
     */
    public Long getCreatedMillis() {
        return lastModified * 1000;
    }

    /**
     * Gives an empty string when lastModified is null; otherwise it returns DateUtils relative
     * text measured against the current time.
     */
    public String getCreatedAgo() {
        String returned = "";

        if (lastModified != null) {
            returned = returned + DateUtils.getRelativeTimeSpanString(getCreatedMillis(), System.currentTimeMillis(), 0);
        } else {
            _logger.info("Created is NULL of Vote: " + GetText());
        }

        return returned;
    }

    /**
     * Null input is reported as a json_error event and returns null; unlike Submission, this parse
     * does not touch JsonValues recording or messages.
     */
    public static Vote fromJson(JSONObject json) {
        Vote returned = null;

        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Vote");
        } else {
            returned = new Vote();
            returned.submissionId = JsonValues.getInteger(json, "submission_id");
            returned.memberDisplayName = JsonValues.getString(json, "member_display_name");
            returned._text = JsonValues.getString(json, "text");
            returned.memberPointsCount = JsonValues.getInteger(json, "member_points_count");
            returned.isCorrect = JsonValues.getBoolean(json, "is_correct");
            returned.confidenceId = JsonValues.getInteger(json, "confidence_id");
            returned.lastModified = JsonValues.getLong(json, "last_modified");
            returned.memberId = JsonValues.getInteger(json, "member_id");
            // UUID.fromString throws IllegalArgumentException for a malformed string; nothing here
            // catches it, and Submission.fromJson catches only JSONException, so it escapes the
            // whole submission parse.
            returned.speciesUuid = UUID.fromString(JsonValues.getString(json, "species_uuid"));
            returned.id = JsonValues.getInteger(json, "id");
        }

        return returned;
    }

    @Override
    public String toString() {
        return "NMIA_VOTE: " + this._text + " - " + this.submissionId + " - " + this.isCorrect + " - " + this.memberId + " - " + this.memberDisplayName;
    }
}
