/*
 * Builds a member's profile from a JSON object: top-level username, country and photo URL, plus
 * counters from the nested member_stats object's submissions, sightings, contest and activity
 * sections. fromJson gathers each value into a local, passes them all to the constructor in one
 * call, then lets the base response's populate read the same object. A null object is reported as
 * a json_error event and returns null; the getters only expose the stored values.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class UserProfile extends BaseResponse {

    private String username;//Your username
    private String country;//Your country
    private Integer totalPoints;//Total points for this contest
    private Integer wrongVotes;//Votes you proposed wrong for this contest
    private Integer correctVotes;//Votes you proposed correct for this contest
    private Integer submissionCount;//Total count of submissions
    private Integer totalVotes;
    private Integer acceptedVotes;
    private Integer sightingCount;//Total count of sightings
    private Integer sightingLikes;
    private String memberPhotoUrl;
    private Integer contestRank;
    private Integer activityPoints;
    private Integer activityRank;
    private static Logger _logger = LogManager.getLogger(UserProfile.class);

    /**
     * Argument order matters because most parameters share the Integer type. Swapping wrongVotes
     * and correctVotes, for example, compiles without error but stores each value in the other
     * field.
     */
    public UserProfile(String username, String country, Integer totalPoints, Integer wrongVotes,
                       Integer correctVotes, Integer submissionCount, Integer totalVotes, Integer acceptedVotes,
                       Integer sightingCount, Integer sightingLikes, String memberPhotoUrl,
                       Integer contestRank, Integer activityPoints, Integer activityRank) {
        this.username = username;
        this.country = country;
        this.totalPoints = totalPoints;
        this.wrongVotes = wrongVotes;
        this.correctVotes = correctVotes;
        this.submissionCount = submissionCount;
        this.totalVotes = totalVotes;
        this.acceptedVotes = acceptedVotes;
        this.sightingCount = sightingCount;
        this.sightingLikes = sightingLikes;
        this.memberPhotoUrl = memberPhotoUrl;
        this.contestRank = contestRank;
        this.activityPoints = activityPoints;
        this.activityRank = activityRank;
    }


    public static UserProfile fromJson(JSONObject object) {

        UserProfile response = null;

        if(object == null){
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "NMIA_Profile");
        }else{

            String username = JsonValues.getString(object, "username");
            String country = JsonValues.getString(object, "country");
            String memberPhotoUrl = JsonValues.getString(object, "member_photo_url");;

            // Each section below is fetched from memberStats by key, and its counters from that
            // section, following the JSON nesting, for example member_stats, then submissions,
            // then count.
            JSONObject memberStats = JsonValues.getJSONObject(object, "member_stats");

            JSONObject submissionStats = JsonValues.getJSONObject(memberStats, "submissions");
            Integer submissionCount = JsonValues.getInteger(submissionStats, "count");
            Integer totalVotes = JsonValues.getInteger(submissionStats, "total_votes");
            Integer acceptedVotes = JsonValues.getInteger(submissionStats, "accepted_votes");

            JSONObject sightingStats = JsonValues.getJSONObject(memberStats, "sightings");
            Integer sightingCount = JsonValues.getInteger(sightingStats, "count");
            Integer sightingLikes = null;
            // Likes are read only when present and not JSON null, leaving sightingLikes null
            // otherwise; isNull is called on sightingStats only when that object exists.
            if(sightingStats != null && !sightingStats.isNull("likes")) {
                sightingLikes = JsonValues.getInteger(sightingStats, "likes");
            }

            // All contest values come from one fixed contest section key, so points, votes and
            // contest rank reflect that single contest only.
            JSONObject contestStats = JsonValues.getJSONObject(memberStats, "contest_2013");
            Integer totalPoints = JsonValues.getInteger(contestStats, "total_points");
            Integer wrongVotes = JsonValues.getInteger(contestStats, "wrong_votes");
            Integer correctVotes = JsonValues.getInteger(contestStats, "correct_votes");
            Integer contestRank = JsonValues.getInteger(contestStats, "rank");

            // Activity rank is kept apart from contest rank; both are read from a key named rank,
            // but in different sections.
            JSONObject activityStats = JsonValues.getJSONObject(memberStats, "activity");
            Integer activityPoints = JsonValues.getInteger(activityStats, "points");
            Integer activityRank = JsonValues.getInteger(activityStats, "rank");

            // Positional order follows the constructor: totalPoints, wrongVotes and correctVotes
            // go third to fifth even though they are read after the submission and sighting
            // values.
            response = new UserProfile(username, country, totalPoints, wrongVotes, correctVotes,
                    submissionCount, totalVotes, acceptedVotes, sightingCount, sightingLikes,
                    memberPhotoUrl, contestRank, activityPoints, activityRank);

            // populate runs only after every field is set, so the base-class state comes from the
            // same object the profile was built from.
            response.populate(object);
        }
        return response;
    }

    @Override
    public String toString() {
        // The log string covers identity and vote counters only; sighting, photo, contest rank and
        // activity values are left out.
        return "User: " + username + " - Country: " + country + " - TotalPoints: " + totalPoints +
                " - CorrectVotes: " + correctVotes + " - WrongVotes: " + wrongVotes + " - TotalVotes: " +
                totalVotes + " - SubmissionCount: " + submissionCount;
    }

    public Integer getSightingLikes() {
        return sightingLikes;
    }

    public String getUsername() {
        return username;
    }

    public Integer getTotalPoints() {
        return totalPoints;
    }

    public Integer getWrongVotes() {
        return wrongVotes;
    }

    public Integer getCorrectVotes() {
        return correctVotes;
    }

    public Integer getTotalVotes() {
        return totalVotes;
    }

    public Integer getSubmissionCount() {
        return submissionCount;
    }

    public Integer getAcceptedVotes() {
        return acceptedVotes;
    }

    public Integer getSightingCount() {
        return sightingCount;
    }

    public String getMemberPhotoUrl() {
        return memberPhotoUrl;
    }

    public Integer getContestRank() {
        return contestRank;
    }

    public Integer getActivityRank() {
        return activityRank;
    }

    public Integer getActivityPoints() {
        return activityPoints;
    }
}
