package org.zenlarix.image_advisor.request_helper;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.image_advisor.request_helper.request_data.RequestData;
import org.zenlarix.image_advisor.request_helper.request_data.RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

/**
 * Holds one API request with the handler for its response. The callback may be null; hasCallback
 * reports that, and getCallback then returns null.
 */
public class ApiRequest {

	private Logger _logger = LogManager.getLogger(ApiRequest.class);
	private RequestData requestData;
	private final ResponseHandler callback;
	private final WeakReference callbackRef;
	private final boolean withCallback;

	public ApiRequest(RequestData jsonRqst, ResponseHandler callback) {
		this.requestData = jsonRqst;
		this.callbackRef = new WeakReference(callback);
		this.withCallback = callback != null;
		// A screen that handles its own response is held only weakly, so a closed screen is let
		// go; any other handler may have no owner but this request and is kept.
		this.callback = callback instanceof Activity ? null : callback;
	}

	/**
	 * Returns a new map on each call, so callers can change it without affecting the request or
	 * other callers.
	 */
	public HashMap getParams() {
		HashMap params = new HashMap();
		params.putAll(getRequestData().getParams());
		return params;
	}

	public boolean hasCallback() {
		return withCallback;
	}

	public ResponseHandler getCallback() {
		return callback != null ? callback : (ResponseHandler) callbackRef.get();
	}

	public RequestType getRequestType() {
		return requestData.getRequestType();
	}

	public RequestData getRequestData() {
		return requestData;
	}

	public String getUrl() {
		return requestData.getUrl();
	}

	public HttpMethods getHttpMethod() {
		return requestData.getHttpMethod();
	}

	/**
	 * False once the handler that asked for the response is gone. A request sent without a handler
	 * (the species list, which only fills the cache) has no owner to lose.
	 */
	public boolean isOwnerAlive() {
		return !withCallback || getCallback() != null;
	}
}
