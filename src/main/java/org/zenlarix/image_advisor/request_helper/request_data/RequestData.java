/*
 * Base of the image advisor's requests. A subclass supplies its type, HTTP method, parameters and
 * id string. getUrl turns the type into a URL from the AdvisorConfig held by AppContext. Each
 * request also carries an enabled flag, which is true until setEnabled changes it.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.HashMap;

import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.nm_support.https.HttpMethods;

public abstract class RequestData {

	public abstract HashMap getParams();

	public abstract HttpMethods getHttpMethod();

	protected abstract HashMap buildParams();

	public abstract RequestType getRequestType();

	public abstract String getIdString();

	private boolean enabled = true;
	public void setEnabled(boolean isEnabled) { enabled = isEnabled; }
	public boolean isEnabled() { return enabled; }

	/**
	 * A URL takes one of three forms: fixed, fixed with the id string appended, or with the
	 * placeholder ID replaced by the id string. For example, VoteSubmit with id "42" gives a URL
	 * ending in "submissions/42/votes".
	 */
	public String getUrl() {
		String rtrn;
		// If no config was set, getConfig builds one from the app's server URL on its first call.
		switch (getRequestType()) {
			case SystemStatus: rtrn = AppContext.getInstance().getConfig().getSystemStatusUrl(); break;
			case Settings: rtrn = AppContext.getInstance().getConfig().getSettingsUrl(); break;
			case SystemOptions: rtrn = AppContext.getInstance().getConfig().getSystemOptionsUrl() + getIdString(); break;
			case HighscoreSubmit: rtrn = AppContext.getInstance().getConfig().getHighscoreSubmitUrl(); break;
			case LeaderBoardsGet: rtrn = AppContext.getInstance().getConfig().getLeaderBoardsUrl(); break;
			case LeaderBoardsGetByMemberId: rtrn = AppContext.getInstance().getConfig().getLeaderBoardsByMemberIdUrl().replace("ID", getIdString()); break;
			case Species: rtrn = AppContext.getInstance().getConfig().getSpeciesUrl() + getIdString(); break;
			case SubmissionList_All: rtrn = AppContext.getInstance().getConfig().getSubmissionListUrl(); break;
			case SubmissionList_ByMemberId: rtrn = AppContext.getInstance().getConfig().getSubmissionListByMemberIdUrl().replace("ID", getIdString()); break;
			case SubmissionGet: rtrn = AppContext.getInstance().getConfig().getSubmissionUrl() + getIdString(); break;
			// Both profile types resolve to the same profiles/ path followed by the id string.
			case ProfileGet: case ExpertProfileGet: rtrn = AppContext.getInstance().getConfig().getProfileUrl() + getIdString(); break;
			case SubmissionSubmit: rtrn = AppContext.getInstance().getConfig().getSubmissionSubmitUrl(); break;
			case VoteSubmit: rtrn = AppContext.getInstance().getConfig().getVoteSubmitUrl().replace("ID", getIdString()); break;
			case CommentSubmit: rtrn = AppContext.getInstance().getConfig().getCommentSubmitUrl().replace("ID", getIdString()); break;
			case GetHelp: rtrn = AppContext.getInstance().getConfig().getHelpUrl(); break;
			// PostAcceptVote and DeleteAcceptedVote get identical URLs; only their HTTP method can
			// differ.
			case PostAcceptVote: rtrn = AppContext.getInstance().getConfig().getAcceptVoteUrl().replace("ID", getIdString()); break;
			case DeleteAcceptedVote: rtrn = AppContext.getInstance().getConfig().getAcceptVoteUrl().replace("ID", getIdString()); break;
			// An empty id string gives the general ranks URL, and any other id gives
			// ranks/member/<id>. getIdString must not return null here, or equals throws.
			case GetRank: rtrn = getIdString().equals("") ? AppContext.getInstance().getConfig().getRankUrl() : AppContext.getInstance().getConfig().getRankByMemberIdUrl().replace("ID", getIdString()); break;
			// Any request type without a case above logs an error and yields null, so callers must
			// handle a null URL.
			default:
				getLogger().error("Unknown State --> GetRequestUrl() returns NULL");
				rtrn = null;
		}

		return rtrn;
	}

	protected Logger getLogger() { return LogManager.getLoggerFor(this); }
}
