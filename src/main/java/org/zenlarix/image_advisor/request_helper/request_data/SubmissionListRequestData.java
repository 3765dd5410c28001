/*
 * Lists one member's submissions by GET with type SubmissionList_ByMemberId; params are empty and
 * the member id goes only into the id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class SubmissionListRequestData extends RequestData {

	/**
	 * An int rather than an Integer, so the id string can never be "null" or empty.
	 */
	private int memberId;

	public SubmissionListRequestData(int id) {
		memberId = id;
	}

	@Override
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(buildParams());
		return params;
	}

	@Override
	protected HashMap buildParams() {
		return new HashMap();
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.SubmissionList_ByMemberId;
	}

	@Override
	public String getIdString() {
		return "" + memberId;
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
