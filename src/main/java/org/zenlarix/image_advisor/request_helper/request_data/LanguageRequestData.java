/*
 * Fetches system options by GET with type SystemOptions; the option string is the only varying
 * part, given as the id string, and the params map is always empty.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class LanguageRequestData extends RequestData {

	private String option;

	public LanguageRequestData(String option) {
		this.option = option;
	}

	/** A forced refresh may not be answered from the cache. */
	public void setForceRefresh(boolean force) {
		// The flag is inverted: setForceRefresh(true) calls setEnabled(false), and passing false
		// turns it back on.
		setEnabled(!force);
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
		return RequestType.SystemOptions;
	}

	@Override
	public String getIdString() {
		return "" + option;
	}

	@Override
	public HttpMethods getHttpMethod() {
		return HttpMethods.GET;
	}
}
