/*
 * Describes an HTTP DELETE of the likes on one sighting. The sightingId given to the constructor
 * is spliced into the path sightings/{id}/likes under the configured sightings base URL, and no
 * parameters are sent.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class DeleteLike_RequestObject extends SightingsRequest {
    private Integer sightingId;

    public DeleteLike_RequestObject(Integer sightingId) {
        this.sightingId = sightingId;
    }

    /**
     * Copies the empty body map into a new map, so each call returns a separate empty map.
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
        return HttpMethods.DELETE;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.DeleteLike;
    }

    @Override
    public String getUrl() {
        // For sightingId 42 the path part is sightings/42/likes, which PathJoiner joins to the
        // base URL.
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "sightings/" + this.sightingId + "/likes");
    }
}
