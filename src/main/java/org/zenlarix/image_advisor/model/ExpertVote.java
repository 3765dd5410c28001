/*
 * Models one expert's vote on a submission: voter name, picture URL, text, confidence id, chosen
 * species as a UUID and a last-modified time in seconds. fromJSON maps the JSON keys into the
 * constructor, turning the species string into a UUID, and the getters convert the time into
 * milliseconds or a relative phrase for display.
 */
package org.zenlarix.image_advisor.model;

import android.text.format.DateUtils;

import java.util.UUID;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class ExpertVote {

    private static Logger _logger = LogManager.getLogger(ExpertVote.class);

    private String memberName;
    private String _text;
    private String memberPictureUrl;
    private Integer confidence;
    private UUID speciesUuid;
    private Long lastModified;
    private Integer memberId;
    private Integer submissionId;
    private Integer voteId;

    /**
     * The argument order differs from the field order, with the submission id first and the vote
     * id last, so positional callers must follow this signature.
     */
    public ExpertVote(Integer submissionId, String memberName, String txt, String memberPictureUrl, Integer confidence,
                      Long lastModified, Integer memberId, UUID speciesUuid, Integer voteId) {
        this.submissionId = submissionId;
        this.memberName = memberName;
        this._text = txt;
        this.memberPictureUrl = memberPictureUrl;
        this.confidence = confidence;
        this.lastModified = lastModified;
        this.memberId = memberId;
        this.speciesUuid = speciesUuid;
        this.voteId = voteId;
    }


    public static ExpertVote fromJSON(JSONObject json) {

        // A null object is only logged at debug level here, not reported through ErrorReporter;
        // null is still returned.
        if (json == null) {
            _logger.debug("Cant create ExpertVote from NULL JSONObject");
            return null;
        }

        Integer submissionId = JsonValues.getInteger(json, "submission_id");
        String member = JsonValues.getString(json, "member_display_name");
        String txt = JsonValues.getString(json, "text");
        String memberPictureUrl = JsonValues.getString(json, "member_picture_url");
        // The value kept as confidence is the number under "confidence_id".
        Integer confidenceId = JsonValues.getInteger(json, "confidence_id");
        Long lastModfied = JsonValues.getLong(json, "last_modified");
        Integer memberId = JsonValues.getInteger(json, "member_id");
        // UUID.fromString throws when the string is not a valid UUID, so a bad or missing
        // "species_uuid" leaves the field null.
        String speciesUuidString = JsonValues.getString(json, "species_uuid");
        UUID speciesUuid = null;
        if (speciesUuidString != null) {
            try {
                speciesUuid = UUID.fromString(speciesUuidString);
            } catch (IllegalArgumentException e) {
                _logger.debug("Invalid species UUID in ExpertVote JSON: " + speciesUuidString);
            }
        }
        // The vote's own id comes from the plain "id" key, separate from "submission_id" and
        // "member_id".
        Integer voteId = JsonValues.getInteger(json, "id");

        ExpertVote result = new ExpertVote(submissionId, member, txt, memberPictureUrl, confidenceId, lastModfied, memberId, speciesUuid, voteId);

        return result;
    }


    /**
     * A missing species UUID is shown as null.
     */
    public String toString() {

        return "Expert Vote - " +
                "MemberName: " + memberName +
                " - Txt: " + _text +
                " - Confidence: " + confidence +
                " - SpecUUID: " + speciesUuid +
                " - SubmissioId: " + submissionId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String GetText() {
        return _text;
    }

    public String getMemberPictureUrl() {
        return memberPictureUrl;
    }

    public Integer getConfidence() {
        return confidence;
    }

    public Integer getMemberId() {
        return memberId;
    }

    // lastModified is stored in seconds
    public Long getLastModifiedMillis() {
        // Returns null instead of unboxing a missing value; otherwise seconds become milliseconds,
        // e.g. 1200 becomes 1,200,000.
        if (lastModified == null) {
            return null;
        }
        return lastModified * 1000L;
    }

    /**
     * Empty string when the time is missing; otherwise a span from the current clock with minimum
     * resolution 0, so spans under a minute show in seconds.
     */
    public String getRelativeLastModified() {
        String result = "";
        if (getLastModifiedMillis() != null) {
            result = result + DateUtils.getRelativeTimeSpanString(getLastModifiedMillis(), System.currentTimeMillis(), 0);
        } else {
            // Logs the whole vote through toString so the entry shows which record had no time.
            _logger.info("Created is NULL of ExpertVote: " + this);
        }
        return result;
    }

    public UUID getSpeciesUuid() {
        return speciesUuid;
    }

}
