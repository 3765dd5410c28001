/*
 * Posts a points score to a named leaderboard with type HighscoreSubmit; both values go into the
 * params, and the id string is always empty.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class HighscoreSubmitRequest extends RequestData {

	private String leaderboard;
	private int points;

	public HighscoreSubmitRequest(String leaderboard, int points) {
		this.leaderboard = leaderboard;
		this.points = points;
	}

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
		// The int is boxed into an Integer in the map, so a score of 250 stays the number 250, not
		// text.
		params.put("points", points);
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.HighscoreSubmit;
	}

	@Override
	public String getIdString() { return ""; }

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.POST;
	}
}
