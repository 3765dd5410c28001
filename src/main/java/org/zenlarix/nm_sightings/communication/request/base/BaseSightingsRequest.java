/*
 * Pairs a SightingsRequest with its response callback and forwards the URL, method, type and query
 * parameters to the wrapped request unchanged. Because the callback sits behind a WeakReference,
 * it can be reclaimed once nothing else refers to it; hasCallback then returns false and
 * getCallback returns null.
 */
package org.zenlarix.nm_sightings.communication.request.base;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.zenlarix.nm_sightings.communication.model.base.ResponseCallback;
import org.zenlarix.nm_support.https.HttpMethods;

	/**
	 * Wraps a sightings request together with a weakly held response callback.
	 */
	public class BaseSightingsRequest {
		private Logger _logger = LogManager.getLogger(BaseSightingsRequest.class);
		
	    private SightingsRequest request;
		private final WeakReference callbackRef;

		public BaseSightingsRequest(SightingsRequest request, ResponseCallback callback) {
			this.request = request;
			callbackRef = new WeakReference(callback);
		}

		public HashMap getRequestParams() {
			HashMap params = new HashMap();
            // Copies into a new map, so a caller that edits the result leaves the wrapped
            // request's own map untouched.
            params.putAll(getRequest().getRequestParams());
            return params;
		}
		
		public boolean hasCallback(){
			return (callbackRef.get()!=null ? true : false) ;			
		}
		public ResponseCallback getCallback(){
			return (ResponseCallback)callbackRef.get();
		}
		public Sightings_RequestType getRequestType() {
			return request.getRequestType();
		}
		public SightingsRequest getRequest() {
			return request;
		}

		public String getUrl() {
			return request.getUrl();
		}

		public HttpMethods getMethod() {
			return request.getMethod();
		}
		
		public HashMap getQueryParams() {        
            return request.getQueryParams();
        }

	}
