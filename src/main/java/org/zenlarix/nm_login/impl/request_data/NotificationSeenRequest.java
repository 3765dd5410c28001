/*
 * Marks one notification as seen for a logged-in user. Credentials and cookie go to the base
 * class, and the notification id is kept here and exposed through getIdString. The request is sent
 * as POST with empty body and header maps.
 */
package org.zenlarix.nm_login.impl.request_data;

import java.util.HashMap;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.https.HttpMethods;

public class NotificationSeenRequest extends RequestData
{
    private static Logger _logger = LogManager.getLogger(NotificationSeenRequest.class);

    private int notificationId;

    public NotificationSeenRequest(String username, String password, String cookie, int notificationId)
    {
        super(username, password, cookie);

        this.notificationId = notificationId;
    }

    @Override
    protected HashMap getBodyParams()
    {
        return new HashMap();
    }

    @Override
    public boolean isValid()
    {
        // Adds no checks of its own, so the result is exactly the base class verdict.
        if (!super.isValid())
            return false;

        return true;
    }

    @Override
    public RequestType getRequestType()
    {
        return RequestType.PostSeenNotification;
    }

    @Override
    protected HashMap getHeaderParams()
    {
        return new HashMap();
    }

    @Override
    public HttpMethods getHttpMethod()
    {
        return HttpMethods.POST;
    }

    @Override
    public String getIdString()
    {
        // String concatenation renders the id in decimal, so 42 becomes "42".
        return notificationId + "";
    }
}
