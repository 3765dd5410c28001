/*
 * Describes a system status request: a GET with no parameters, an empty id string, and the
 * SystemStatus request type.
 */
package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class SystemStatusRequest extends RequestData {

    @Override
    public HashMap getParams() {
        // Copies the empty map from buildParams, so the result is always an empty, fresh map.
        HashMap map = new HashMap();
        map.putAll(buildParams());
        return map;
    }

    @Override
    protected HashMap buildParams() {
        return new HashMap<>();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.SystemStatus;
    }

    @Override
    public String getIdString() {
        return "";
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.GET;
    }
}
