/*
 * Builds the request for a password reset. It carries only a username, with an empty password and
 * no cookie, and is sent by POST with empty body and header maps.
 */
package org.zenlarix.nm_login.impl.request_data;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

/**
 * @brief request calls the rest interface with the data which are needed to reset a password
 */
public class ForgetPasswordRequest extends RequestData
{
    public ForgetPasswordRequest(String username)
    {
        super(username, "", null);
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
        return RequestType.Reset;
    }

    @Override
    public boolean isValid()
    {
        return !(!isNonBlank(getUsername()) | !getUsername().contains("@") |
                !getUsername().contains(".") | getUsername().length() < 6);
    }

    @Override
    public HttpMethods getHttpMethod()
    {
        return HttpMethods.POST;
    }
}
