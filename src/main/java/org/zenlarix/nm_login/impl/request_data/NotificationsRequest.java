/*
 * Fetches notifications with a GET request that has no body params and no extra headers. Its id
 * becomes the string that ApiRequest.getUrl puts in place of "ID" in the configured URL.
 */
package org.zenlarix.nm_login.impl.request_data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class NotificationsRequest extends RequestData {

    private static Logger _logger = LogManager.getLogger(NotificationsRequest.class);

    private int notificationId;

    /**
     * Validity rests only on the inherited username and password checks; the id itself is not
     * checked.
     */
    public NotificationsRequest(String username, String password, String cookie, int id) {
        super(username, password, cookie);
        this.notificationId = id;
    }

    @Override
    protected HashMap getBodyParams() {
        return new HashMap();
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GetNotifications;
    }

    @Override
    protected HashMap getHeaderParams() {
        return new HashMap();
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.GET;
    }

    @Override
    public String getIdString() {
        // Turns the int id into its decimal string, e.g. 7 gives "7" and -1 gives "-1".
        return notificationId+"";
    }
}
