/*
 * Fetches a rank by GET with type GetRank and empty params; the optional member id decides the id
 * string and can be read back through getMemberId.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class RankRequestData extends RequestData {

	private Integer memberId;

	/**
	 * The no-argument form leaves memberId null, so the id string is empty, while new
	 * RankRequestData(5) gives "5".
	 */
	public RankRequestData() {}
	public RankRequestData(Integer memberId) { this.memberId = memberId; }

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		HashMap params = new HashMap();
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.GetRank;
	}

	@Override
	public String getIdString() {
		return memberId != null ? "" + memberId : "";
	}

	public Integer getMemberId() { return memberId; };

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
