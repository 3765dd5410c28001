/*
 * Builds a parameterless GET request for the sightings a member has liked, at
 * members/{id}/sightings/likes under the sightings base URL. The only input is the member id given
 * to the constructor.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class SpeciesSightingsRequest extends SightingsRequest {
    private Integer memberId;

    public SpeciesSightingsRequest(Integer memberId) {
        this.memberId = memberId;
    }

    /**
     * Always returns a new empty map, because the body holds nothing.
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
        // Reports GetMemberLikedSightings as its request type, which matches the likes path built
        // in getUrl.
        return Sightings_RequestType.GetMemberLikedSightings;
    }

    @Override
    public String getUrl() {
        // For example, memberId 7 gives members/7/sightings/likes under the sightings base URL.
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "members/" + this.memberId + "/sightings/likes");
    }
}
