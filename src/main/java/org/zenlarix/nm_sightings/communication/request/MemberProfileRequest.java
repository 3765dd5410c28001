/*
 * Builds a GET request for a member profile at profiles/{id} under the platform base URL, with no
 * parameters. When the logged-in user's own id equals memberId, getUrl picks the private profile
 * path instead. It asks LoginManager about this on every call.
 */
package org.zenlarix.nm_sightings.communication.request;

import java.util.HashMap;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.PathJoiner;
import org.zenlarix.nm_sightings.communication.request.base.SightingsRequest;
import org.zenlarix.nm_sightings.communication.request.base.Sightings_RequestType;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.https.HttpMethods;

public class MemberProfileRequest extends SightingsRequest {
    private Integer memberId;

    public MemberProfileRequest(Integer memberId) {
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
        return new HashMap();
    }

    @Override
    public HttpMethods getMethod() {
        return HttpMethods.GET;
    }

    @Override
    public Sightings_RequestType getRequestType() {
        return Sightings_RequestType.GetMemberInfos;
    }

    @Override
    public String getUrl() {
        try {
            // Both login checks use the shared AppContext. intValue unboxes memberId, so a null id
            // throws here and, like any other exception in this block, is swallowed.
            if (LoginManager.getInstance().isLoggedIn(AppContext.getInstance()) && LoginManager.getInstance().loadData(AppContext.getInstance()).GetId() == this.memberId.intValue()) {
                return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getPlatformBaseUrl(), "profiles/" + this.memberId + "/private");
            }
        } catch (Exception e) {
        }
        // This is the fallback for other members, for logged-out users and after any exception;
        // for example, memberId 7 gives profiles/7.
        return PathJoiner.joinPaths(SightingsModule.getInstance().getConfig().getPlatformBaseUrl(), "profiles/" + this.memberId);
    }
}
