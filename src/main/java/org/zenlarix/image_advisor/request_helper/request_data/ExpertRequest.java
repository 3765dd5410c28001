/*
 * Asks for one expert's profile by GET with type ExpertProfileGet; the params map is always empty,
 * so the expert id reaches the request only through the id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class ExpertRequest extends RequestData {

	private int expertId;

	public ExpertRequest(int expertId) {
		this.expertId = expertId;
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
		return params;
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.ExpertProfileGet;
	}

	/**
	 * expertId is an int, so this is always plain digits, such as "12".
	 */
	@Override
	public String getIdString() { return "" + expertId; }

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
