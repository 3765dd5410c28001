/*
 * Describes a credential check: username and password go to the base class with no cookie, and the
 * request is sent as GET with empty body and header maps under the Validate type, leaving validity
 * to the base class.
 */
package org.zenlarix.nm_login.impl.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class LoginRequest extends RequestData
{
    public LoginRequest(String username, String pw)
    {
        super(username, pw, null);
    }

    @Override
    protected HashMap getBodyParams()
    {
        return new HashMap();
    }

    @Override
    protected HashMap getHeaderParams()
    {
        return new HashMap();
    }

    @Override
    public RequestType getRequestType()
    {
        return RequestType.Validate;
    }

    @Override
    public HttpMethods getHttpMethod()
    {
        return HttpMethods.GET;
    }
}
