/*
 * Base for the login service's request payloads. Subclasses give the HTTP method, the request
 * type, the body params and the extra headers; this class holds the username, password and cookie,
 * checks them, and adds type-specific params and authentication headers. getParams and getHeaders
 * start from the subclass maps and then add entries, so a key added here overrides the same key
 * from a subclass. Null credentials are read as empty strings through the getters.
 */
package org.zenlarix.nm_login.impl.request_data;

import android.util.Base64;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public abstract class RequestData {

    private static Logger _logger = LogManager.getLogger(RequestData.class);

    private String username;
    private String password;
    private String cookie;

    private boolean enabled = true;

    public void setEnabled(boolean mode) {
        enabled = mode;
    }

    /**
     * Leaves username, password and cookie null; SessionTokenRequest uses this constructor.
     */
    public RequestData() {
        //Session Token via Facebook
    }


    public RequestData(String username, String password, String cookie) {
        this.username = username;
        this.password = password;
        this.cookie = cookie;
    }

    public abstract HttpMethods getHttpMethod();

    protected abstract HashMap getBodyParams();

    protected abstract HashMap getHeaderParams();

    public abstract RequestType getRequestType();

    public String getUsername() {

        if (username == null) {
            _logger.trace("Username is NULL, return empty string");
            return "";
        }
        return username;
    }

    public String getPassword() {

        if (password == null) {
            _logger.trace("Password is NULL, return empty string");
            return "";
        }
        return password;
    }

    public String getCookie() {
        if (cookie == null) {
            _logger.trace("Cookie is NULL, return empty string");
            return "";
        }
        return cookie;
    }

    /**
     * Only spaces are removed before the emptiness test, so a tab-only string counts as non-blank,
     * while null, "" and "   " count as blank.
     */
    protected boolean isNonBlank(String str) {
        boolean retVal1 = str == null;
        boolean retVal2 = str != null && str.replace(" ", "").equals("");

        return !(retVal1 || retVal2);
    }


    public boolean isValid() {

        // A SessionTokenRequest never passes this check.
        if (this instanceof SessionTokenRequest)
            return false;

        boolean invalid = false;

        if (!isValidUsername(getUsername()))
            invalid = true;

        if (!isValidPassword(getPassword()))
            invalid = true;

        return !invalid;
    }

    public HashMap getParams() {

        HashMap params = new HashMap();
        params.putAll(getBodyParams());

        // Register adds "username" and "password", Reset adds the username under "credentials",
        // and every other type, UpdateUser included, adds nothing here.
        switch (getRequestType()) {
            case Register:
                params.put("username", getUsername());
                params.put("password", getPassword());
                break;

            case UpdateUser:
                break;

            case Reset:
                params.put("credentials", getUsername());
                break;
        }

        // Values are not logged, they may hold credentials
        for(Object key : params.keySet()) {
            _logger.info("ContentParam: "+key);
        }

        return params;
    }

    public boolean isValidPassword(String password) {
        // At least 6 characters after the non-blank check, with spaces counted, so "ab  cd" passes
        // and "abcde" fails.
        return isNonBlank(password) && password.length() > 5;
    }

    public boolean isValidUsername(String username) {
        // At least 3 characters after the non-blank check, e.g. "ann" passes and "an" fails.
        return isNonBlank(username) && username.length() > 2;
    }

    public HashMap getHeaders() {

        HashMap headers = new HashMap();
        headers.putAll(getHeaderParams());

        // Only UpdateUser and Validate get authentication headers.
        switch (getRequestType()) {

            case UpdateUser:
            case Validate:
                // The raw field is tested, so a non-null cookie wins even when it is empty;
                // otherwise Basic authentication is built from "username:password", e.g.
                // "anna:secret1", Base64 encoded without line breaks.
                if(cookie != null) {
                    headers.put("Cookie", getCookie());
                } else if(isValidUsername(getUsername())&&isValidPassword(getPassword())) {
                    headers.put("Authorization", "Basic " + Base64.encodeToString((getUsername() + ":" + getPassword()).getBytes(), Base64.NO_WRAP));
                } else {
                    _logger.warn("Username or Password isnt set! Cannot send them to the Server, but they are required for this Request: "+getRequestType() + " - "+getUsername());
                    // Returning here skips the key logging below; the map still holds the subclass
                    // headers.
                    return headers;
                }
                break;
        }

        // Values are not logged, they may hold credentials
        for(Object key : headers.keySet()) {
            _logger.info("HeaderParam: "+key);
        }

        return headers;
    }

    /**
     * Requests whose URL needs an id override this; the empty default removes the "ID" placeholder
     * in ApiRequest.getUrl.
     */
    public String getIdString() {
        return "";
    }
}
