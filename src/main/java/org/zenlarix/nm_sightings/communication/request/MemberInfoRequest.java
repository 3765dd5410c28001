/*
 * Builds a GET request for one member's sightings metadata at members/{id}/sightings/metadata
 * under the sightings base URL, with no parameters. Besides the id it carries a forceRefresh flag
 * that only its getter exposes. Nothing in this class reads that flag when forming the request.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class MemberInfoRequest extends SightingsRequest {
    /**
     * Defaults to false; only the two-argument constructor can set it.
     */
    private boolean forceRefresh = false;
    private Integer memberId;

    public MemberInfoRequest(Integer memberId) {
        this.memberId = memberId;
    }

    public MemberInfoRequest(Integer memberId, boolean forceRefresh) {
        this.memberId = memberId;
        this.forceRefresh = forceRefresh;
    }

    public Integer getMemberId() {
        return this.memberId;
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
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
        return Sightings_RequestType.GetMemberSightingsMetadata;
    }

    @Override
    public String getUrl() {
        // For example, memberId 7 gives members/7/sightings/metadata under the sightings base URL.
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "members/" + this.memberId + "/sightings/metadata");
    }
}
