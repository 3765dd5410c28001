/*
 * Requests help content by GET with type GetHelp; it takes no arguments, so every instance sends
 * an empty params map and an empty id string.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class PropertyListRequest extends RequestData {

	public PropertyListRequest() {}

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
		return RequestType.GetHelp;
	}

	@Override
	public String getIdString() {
		return "";
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
