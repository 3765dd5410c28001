/*
 * Builds a GET request for one sighting at sightings/{id} under the sightings base URL. When built
 * with a previously fetched Sighting, getQueryParams adds an If-Modified-Since entry holding that
 * sighting's last-edited time as an HTTP date, which makes the request conditional. The body is
 * always empty.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class SightingDetailRequest extends SightingsRequest {
    // HTTP date headers need English day and month names regardless of the device locale
    private SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    {
        // HTTP dates are always expressed in GMT
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }
    /**
     * The cached copy whose getLastEdited value dates the conditional request. When it is null, no
     * If-Modified-Since entry is added.
     */
    private Sighting ifModifiedSince;
    private Integer sightingId;

    public SightingDetailRequest(Integer sightingId) {
        this.sightingId = sightingId;
    }

    public SightingDetailRequest(Integer sightingId, Sighting ifModifiedSince) {
        this.sightingId = sightingId;
        this.ifModifiedSince = ifModifiedSince;
    }

    public Sighting getIfModifiedSince() {
        return this.ifModifiedSince;
    }

    @Override
    public HashMap getQueryParams() {
        HashMap ret = new HashMap();
        // Skips the entry when there is no cached sighting or its last-edited value is zero or
        // negative, so an unset time never produces a date.
        if (!(this.ifModifiedSince == null || this.ifModifiedSince.getLastEdited() <= 0)) {
            // The number is passed to DateFormat.format as an Object, which treats a Number as
            // milliseconds since the epoch.
            ret.put("If-Modified-Since", this.dateFormat.format(this.ifModifiedSince.getLastEdited()));
        }
        return ret;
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
        return Sightings_RequestType.GetSighting;
    }

    @Override
    public String getUrl() {
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "sightings/" + this.sightingId);
    }
}
