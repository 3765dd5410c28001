/*
 * A Facebook session-token login sent as POST. The body carries only the token under "token", and
 * only when it is non-null. No username, password or cookie is set, and RequestData.isValid always
 * reports this request as invalid.
 */
package org.zenlarix.nm_login.impl.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class SessionTokenRequest extends RequestData {

    public String token;

    public SessionTokenRequest(String token) {
        super();
        this.token = token;
    }

    @Override
    protected HashMap getBodyParams() {
        HashMap params = new HashMap();

        if (token != null)
            params.put("token", token);

        return params;
    }

    @Override
    protected HashMap getHeaderParams() {
        return new HashMap();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.FacebookLogin;
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.POST;
    }
}
