/*
 * Builds a GET request for a member's sightings at members/{id}/sightings under the sightings base
 * URL. An optional set of sighting ids narrows the request. getBodyParams joins the ids into one
 * comma-separated "id" parameter, and getRequestParams copies it into a new map.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class MemberSightingsRequest extends SightingsRequest {
    private Integer memberId;
    /**
     * Elements are cast to Integer when joined, so any other element type throws
     * ClassCastException.
     */
    private HashSet sightingIds = null;

    public MemberSightingsRequest(HashSet sightingIds, Integer memberId) {
        this.sightingIds = sightingIds;
        this.memberId = memberId;
    }

    @Override
    public HashMap getRequestParams() {
        HashMap all = new HashMap();
        all.putAll(getBodyParams());
        return all;
    }

    @Override
    protected HashMap getBodyParams() {
        HashMap ret = new HashMap();
        // A null or empty set sends no id parameter at all.
        if (this.sightingIds != null && this.sightingIds.size() > 0) {
            String idCombined = "";
            Iterator it = this.sightingIds.iterator();
            while (it.hasNext()) {
                // HashSet iteration order is unspecified, so the ids may come out in any order,
                // each followed by a comma.
                idCombined = idCombined + ((Integer) it.next()) + ",";
            }
            // Drops the trailing comma, so "3,8," becomes "3,8".
            if (idCombined.endsWith(",")) {
                idCombined = idCombined.substring(0, idCombined.length() - 1);
            }
            ret.put("id", "" + idCombined);
        }
        return ret;
    }

    @Override
    public HttpMethods getMethod() {
        return HttpMethods.GET;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.GetMemberSightingsList;
    }

    @Override
    public String getUrl() {
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getSightingsBaseUrl(), "members/" + this.memberId + "/sightings");
    }
}
