/*
 * Models an expert member's profile: identity and description fields from the top level of a JSON
 * object and five counters from its nested "member_stats" object. profileFromJSON reads both
 * levels, passes them to the constructor and then calls the inherited populate on the same
 * top-level object, so the message, user message and success flag arrive together with the
 * profile. toString reports the identity and counters for logging.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class ExpertProfile extends BaseResponse {


    private static Logger _logger = LogManager.getLogger(ExpertProfile.class);

    private String username;
    private String memberName;
    private String country;
    private String memberDescription;
    private String memberPhotoUrl;
    private Integer totalPoints;
    private Integer submissionsCount;
    private Integer correctVotes;
    private Integer wrongVotes;
    private Integer totalVotes;

    /**
     * The parameters come in a different order from the fields, with username before country
     * before member name and wrong votes before correct votes, so positional calls must follow
     * this signature exactly.
     */
    public ExpertProfile(String username, String country, String memberName, String memberDescription, String memberPhotoUrl,
                         Integer totalPoints, Integer wrongVotes, Integer correctVotes, Integer submissionsCount, Integer totalVotes) {
        this.username = username;
        this.country = country;
        this.memberName = memberName;
        this.memberDescription = memberDescription;
        this.memberPhotoUrl = memberPhotoUrl;
        this.totalPoints = totalPoints;
        this.wrongVotes = wrongVotes;
        this.correctVotes = correctVotes;
        this.submissionsCount = submissionsCount;
        this.totalVotes = totalVotes;
    }


    public static ExpertProfile profileFromJSON(JSONObject json) {

        // A null object is reported through ErrorReporter under the tag "NMIA_ExpertProfile" and
        // null is returned, so callers must check for it.
        if (json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_ExpertProfile");
            return null;
        }

        String username = JsonValues.getString(json, "username");
        String country = JsonValues.getString(json, "country");
        String member = JsonValues.getString(json, "member_display_name");
        String memberDesc = JsonValues.getString(json, "member_description");
        String memberPic = JsonValues.getString(json, "member_photo_url");
        // The counters are read one level down, from "member_stats", not from beside the identity
        // fields.
        JSONObject statsJson = JsonValues.getJSONObject(json, "member_stats");

        Integer points = JsonValues.getInteger(statsJson, "total_points");
        Integer wrongVotesCount = JsonValues.getInteger(statsJson, "wrong_votes");
        Integer correctVotesCount = JsonValues.getInteger(statsJson, "correct_votes");
        Integer submissionsCount = JsonValues.getInteger(statsJson, "submissions_count");
        Integer totalVotesCount = JsonValues.getInteger(statsJson, "total_votes");

        ExpertProfile expertProfile = new ExpertProfile(username, country, member, memberDesc, memberPic, points,
                wrongVotesCount, correctVotesCount, submissionsCount, totalVotesCount);

        // Runs after construction because this constructor sets none of the inherited fields;
        // populate fills them from the same top-level object.
        expertProfile.populate(json);

        return expertProfile;
    }

    /**
     * Leaves out the description and photo URL.
     */
    public String toString() {
        return "Expert User: " +
                username +
                " - Country: " +
                country +
                " MemberName: " +
                memberName +
                " - TotalPoints: "
                + totalPoints +
                " - CorrectVotes: " +
                correctVotes +
                " - WrongVotes: " +
                wrongVotes +
                " - TotalVotes: " +
                totalVotes +
                " - SubmissionCount: " + submissionsCount;

    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberDescription() {
        return memberDescription;
    }


    public String getMemberPhotoUrl() {
        return memberPhotoUrl;
    }
}
