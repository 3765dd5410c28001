package org.zenlarix.image_advisor.request_helper.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

/**
 * Asks for the species and genera the advisor knows, sent as GET without parameters.
 */
public class SpeciesRequest extends RequestData {

    @Override
    public HashMap getParams() {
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
        return RequestType.Species;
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
