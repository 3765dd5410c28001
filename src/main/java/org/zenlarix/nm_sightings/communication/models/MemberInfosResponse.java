/*
 * Holds a member's profile and statistics taken from one JSON object. fromJson reads the username,
 * country and photo URL at the top level, then walks the nested "member_stats" object into its
 * "submissions", "sightings", "contest_2013" and "activity" sections. It passes every value to the
 * constructor and marks the response successful. The getters hand back the stored values
 * unchanged.
 */
package org.zenlarix.nm_sightings.communication.models;

import org.json.JSONObject;
import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;
import org.zenlarix.nm_sightings.communication.model.base.ActionResponse;

public class MemberInfosResponse extends ActionResponse {
	private static Logger _logger = LogManager.getLogger(MemberInfosResponse.class);

	private String user, country;
	/**
	 * These fields are boxed so a value can stay null; likes, for one, is left null when the JSON
	 * gives it as null.
	 */
	private Integer totalPoints, wrongVotes, correctVotes, submissionCount, totalVotes, acceptedVotes, sightingCount, likes;
	private String memberPhotoUrl;
	private Integer contestRank, activityPoints, activityRank;

	/**
	 * The arguments are positional and mostly Integer, so swapping two of them still compiles; the
	 * call in fromJson must keep this order.
	 */
	public MemberInfosResponse(String user, String country, Integer totalPoints, 
			Integer wrongVotes, Integer correctVotes, Integer submissionCount, Integer totalVotes, Integer acceptedVotes, 
			Integer sightingCount, Integer likes, String memberPhotoUrl, 
			Integer contestRank, Integer activityPoints, Integer activityRank) {
		this.user = user;
		this.country = country;
		this.totalPoints = totalPoints;
		this.wrongVotes = wrongVotes;
		this.correctVotes = correctVotes;
		this.submissionCount = submissionCount; 
		this.totalVotes = totalVotes;
		this.acceptedVotes = acceptedVotes; 
		this.sightingCount = sightingCount;
		this.likes = likes;
		this.memberPhotoUrl = memberPhotoUrl;
		this.contestRank = contestRank;
		this.activityPoints = activityPoints;
		this.activityRank = activityRank;		 
	}

	public static MemberInfosResponse fromJson(JSONObject json) {
		if (json == null) {
			ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", "Sightings_Profile");
			return null;
		}
		String user = JsonValues.getString(json, "username");
		String country = JsonValues.getString(json, "country");
		String memberPhotoUrl = JsonValues.getString(json,"member_photo_url");
		// Each of the four sections below is looked up inside member_stats, so all of them depend
		// on this object.
		JSONObject member_stats = JsonValues.getJSONObject(json, "member_stats");
		JSONObject submissions = JsonValues.getJSONObject(member_stats, "submissions");
		Integer submissionCount = JsonValues.getInteger(submissions, "count");
		Integer totalVotes = JsonValues.getInteger(submissions, "total_votes");
		Integer acceptedVotes = JsonValues.getInteger(submissions, "accepted_votes");
		JSONObject sightings = JsonValues.getJSONObject(member_stats, "sightings");
		Integer sightingCount = JsonValues.getInteger(sightings, "count");
		Integer likes =null;
		// JSONObject.isNull is true both for a missing key and for an explicit JSON null, so in
		// either case likes stays null and getInteger is not called.
		if (sightings.isNull("likes"))
		{
			
		} else
		{
			likes = JsonValues.getInteger(sightings, "likes");
		}
		// Total points, wrong votes, correct votes and rank all come from the "contest_2013"
		// section.
		JSONObject contest = JsonValues.getJSONObject(member_stats, "contest_2013");
		Integer totalPoints = JsonValues.getInteger(contest, "total_points");
		Integer wrongVotes = JsonValues.getInteger(contest, "wrong_votes");
		Integer correctVotes = JsonValues.getInteger(contest, "correct_votes");
		Integer contestRank = JsonValues.getInteger(contest, "rank");
 	
		JSONObject activity = JsonValues.getJSONObject(member_stats,"activity");
		Integer activityPoints = JsonValues.getInteger(activity, "points");
		Integer activityRank = JsonValues.getInteger(activity, "rank");
		MemberInfosResponse res= new MemberInfosResponse(user, country, totalPoints, 
				wrongVotes, correctVotes, submissionCount, totalVotes, acceptedVotes, sightingCount,
				likes, memberPhotoUrl, contestRank, activityPoints, activityRank);
		// setSuccess(true) runs after populate, so it has the last say on the success flag.
		res.populate(json);
		res.setSuccess(true);
		return res;
	}

	/**
	 * Shows only the user, the country and the vote and submission figures; ranks, activity, likes
	 * and the photo URL are left out.
	 */
	public String toString() {
		return "User: " + user + " - Country: " + country + " - TotalPoints: " + totalPoints + " - CorrectVotes: " + correctVotes
				  + " - WrongVotes: " + wrongVotes + " - TotalVotes: " + totalVotes + " - SubmissionCount: " + submissionCount; 
	}

	public Integer getLikes() {
		return likes;
	}

	public String getUser() {
		return user;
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
