/*
 * Wraps a RequestData and supplies what an HTTP call needs from it: the URL for its request type,
 * the HTTP method, and copies of its parameters and headers. The request type is read once, in the
 * constructor. URLs come from the LoginManager configuration, except the promocode URL, which
 * comes from the ServiceLocator configuration.
 */
package org.zenlarix.nm_login.impl;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.impl.request_data.RequestData;
import org.zenlarix.nm_login.impl.request_data.RequestType;
import org.zenlarix.nm_support.https.HttpMethods;

public class ApiRequest {

    private static Logger _logger = LogManager.getLogger(ApiRequest.class);


    private RequestType requestType;
    private RequestData requestData;


    public String getUrl() {

        switch(requestType) {

            case Validate:
                return LoginManager.getInstance().getConfig().getValidateUrl();

            case Register:
                return LoginManager.getInstance().getConfig().getRegisterUrl();

            case Reset:
                return LoginManager.getInstance().getConfig().getResetUrl();

            case UpdateUser:
                return LoginManager.getInstance().getConfig().getUpdateUserUrl();

            case Promocode:
                return ServiceLocator.getInstance().getConfig().getRedeemUrl();

            case FacebookLogin:
                return LoginManager.getInstance().getConfig().getFacebookLoginUrl();

            case PostPhoto:
                return LoginManager.getInstance().getConfig().getPostPhotoUrl();

            case DeletePhoto:
                return LoginManager.getInstance().getConfig().getDeletePhotoUrl();

            case GetNotifications:
                // Every "ID" in the configured URL is replaced by the request's id string; a
                // NotificationsRequest with id 42 gives "42", while the default getIdString gives
                // "", which simply removes "ID".
                return LoginManager.getInstance().getConfig().getNotificationsUrl().replace("ID", requestData.getIdString());

            case PostSeenNotification:
                return LoginManager.getInstance().getConfig().getPostSeenNotificationUrl().replace("ID", requestData.getIdString());

            default:
                _logger.warn("Unknown State --> GetRequestUrl() returns NULL");
                return null;
        }
    }

    public HttpMethods getHttpMethod() {
        return requestData.getHttpMethod();
    }


    /**
     * Returns a fresh map on each call, so callers can change it without touching the RequestData;
     * the RequestData still rebuilds and logs its params each time.
     */
    public HashMap getParams() {
        HashMap params = new HashMap();
        params.putAll(getRequestData().getParams());
        return params;
    }

    public HashMap getHeaders() {
        HashMap headers = new HashMap();
        headers.putAll(getRequestData().getHeaders());
        return headers;
    }


    /**
     * The type is cached here, so getUrl uses the type the RequestData reported at construction.
     */
    public ApiRequest(RequestData requestData) {
        this.requestType = requestData.getRequestType();
        this.requestData = requestData;
    }


    public RequestData getRequestData() {
        return requestData;
    }
}
