/*
 * Reads a leaderboard by GET, always sending its name as "leaderboard"; whether a member id was
 * given decides both the request type and the id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class LeaderBoardsGetRequest extends RequestData {

	private String leaderboard;
	private Integer memberId;

	public LeaderBoardsGetRequest(String leaderboard, Integer memberId) {
		this.leaderboard = leaderboard;
		this.memberId = memberId;
	}

	public Integer getMemberId() { return memberId; }

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		HashMap params = new HashMap();
		params.put("leaderboard", leaderboard);
		return params;
	}

	@Override
	public RequestType getRequestType() {
		// For example, memberId 42 gives LeaderBoardsGetByMemberId with id string "42", while null
		// gives LeaderBoardsGet with an empty id string.
		return memberId == null ? RequestType.LeaderBoardsGet : RequestType.LeaderBoardsGetByMemberId;
	}

	@Override
	public String getIdString() {
		return memberId == null ? "" : "" + memberId;
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
