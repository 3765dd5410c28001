/*
 * Builds each image advisor URL by appending a fixed path to one base, the server URL plus
 * "imageadvisor/". Paths ending in "/" expect an id to be appended, and paths containing ID expect
 * it to be replaced.
 */
package org.zenlarix.image_advisor;

/**
 * The image advisor's request URLs, all on one server. An "ID" in a URL is replaced by the
 * request's id (see RequestData.getUrl).
 */
public class AdvisorConfig {

    private final String baseUrl;

    public AdvisorConfig(String serverUrl) {
        // serverUrl is joined without a separator, so it must end with "/". Otherwise
        // "imageadvisor/" runs into its last path segment.
        this.baseUrl = serverUrl + "imageadvisor/";
    }

    public String getSystemStatusUrl() { return baseUrl + "status"; }

    public String getSettingsUrl() { return baseUrl + "settings"; }

    public String getSystemOptionsUrl() { return baseUrl + "options/"; }

    public String getHighscoreSubmitUrl() { return baseUrl + "highscores"; }

    public String getLeaderBoardsUrl() { return baseUrl + "leaderboards"; }

    public String getLeaderBoardsByMemberIdUrl() { return baseUrl + "leaderboards/member/ID"; }

    public String getSpeciesUrl() { return baseUrl + "species/"; }

    public String getSubmissionListUrl() { return baseUrl + "submissions"; }

    public String getSubmissionListByMemberIdUrl() { return baseUrl + "submissions/member/ID"; }

    public String getSubmissionUrl() { return baseUrl + "submissions/"; }

    public String getProfileUrl() { return baseUrl + "profiles/"; }

    /**
     * Same path as the submission list; only the HTTP method of the request using it can tell the
     * two apart.
     */
    public String getSubmissionSubmitUrl() { return baseUrl + "submissions"; }

    public String getVoteSubmitUrl() { return baseUrl + "submissions/ID/votes"; }

    public String getCommentSubmitUrl() { return baseUrl + "submissions/ID/comments"; }

    public String getHelpUrl() { return baseUrl + "help"; }

    /**
     * RequestData uses this one URL both for accepting a vote and for deleting an accepted vote.
     */
    public String getAcceptVoteUrl() { return baseUrl + "votes/ID/accept"; }

    public String getRankUrl() { return baseUrl + "ranks"; }

    public String getRankByMemberIdUrl() { return baseUrl + "ranks/member/ID"; }
}
