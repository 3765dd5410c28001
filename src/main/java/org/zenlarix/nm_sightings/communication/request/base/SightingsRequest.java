/*
 * Sets out what each sightings request must supply: URL, HTTP method, body parameters, request
 * parameters and a request type. Query parameters default to a fresh empty map on every call. The
 * enabled flag starts true until setEnabled changes it.
 */
package org.zenlarix.nm_sightings.communication.request.base;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

/**
 * Base class for sightings requests. Provides default
 * implementations but leaves the URL abstract.
 */
public abstract class SightingsRequest {
    private boolean enabled = true;

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public SightingsRequest (){}

    public HashMap getQueryParams() {
        return new HashMap();
    }

    abstract public String getUrl();

    abstract public HttpMethods getMethod();
	
	abstract protected HashMap getBodyParams();

	abstract public HashMap getRequestParams();
	

	abstract public Sightings_RequestType getRequestType();

}
