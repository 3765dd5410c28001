/*
 * Builds a parameterless GET request for the sightings count at sightings/count under the
 * sightings base URL. Its query, request and body maps are all empty, so the URL alone defines the
 * call.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class SightingsCount_RequestObject extends SightingsRequest {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz");
    private Long lastModified = null;

    /**
     * Returns a new empty map on each call, so no query entries are ever added.
     */
    @Override
    public HashMap getQueryParams() {
        return new HashMap();
    }

    /**
     * Copies the empty body map, so the result is a new empty map.
     */
    @Override
    public HashMap getRequestParams() {
        HashMap all = new HashMap();
        all.putAll(getBodyParams());
        return all;
    }

    @Override
    protected HashMap getBodyParams() {
        return new HashMap();
    }

    @Override
    public HttpMethods getMethod() {
        return HttpMethods.GET;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.GetSightingsCount;
    }

    @Override
    public String getUrl() {
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "sightings/count");
    }
}
