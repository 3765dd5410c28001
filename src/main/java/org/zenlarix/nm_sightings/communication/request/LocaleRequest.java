/*
 * Builds a GET request for system options against the platform base URL, not the sightings one,
 * and sends no parameters. When a language code is given, it is appended as the last path segment.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class LocaleRequest extends SightingsRequest {
    /**
     * May be null, in which case getUrl leaves out the language segment.
     */
    private String _lang;

    public LocaleRequest(String lang) {
        this._lang = lang;
    }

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
        return Sightings_RequestType.SystemOptions;
    }

    @Override
    public String getUrl() {
        // For lang "de" the path is system/options/de. A null lang falls back to plain
        // system/options.
        if (this._lang != null) {
            return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getPlatformBaseUrl(), "system/options/" + this._lang);
        }
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getPlatformBaseUrl(), "system/options");
    }
}
