/*
 * Turns a server's JSON reply into a response object exposed through Feedback. fromJson reads the
 * user and looks for licences first inside the user, then at the top level. It falls back from
 * message to user_message, parses notifications separately, and attaches the RequestData that
 * produced the reply. Any other parsing exception is logged and reported through AppContext, and
 * null is returned.
 */
package org.zenlarix.nm_login.data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.zenlarix.license.License;
import org.zenlarix.nm_login.impl.request_data.RequestData;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.util.JsonValues;

public class NMResponseObject implements Feedback {

    private static Logger _logger = LogManager.getLogger(NMResponseObject.class);
    private boolean success;
    private String _message;
    private NMUser user;
    private String csrfToken;
    private License license;
    private NMResponseNotifications notifications;

    /**
     * Set after construction by fromJson; the constructors leave it null.
     */
    private RequestData requestData;

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    /**
     * Leaves csrfToken, license and notifications null, so hasLicense is false for objects built
     * here.
     */
    public NMResponseObject(boolean success, String message, NMUser user) {
        this.success = success;
        this._message = message;
        if (user == null) {
            _logger.warn("NMResponseUser is NULL in NMResponseObject Constructor");
        }
        this.user = user;
    }

    public NMResponseObject(boolean success, String message, NMUser user, String csrfToken, License license, NMResponseNotifications notifications) {
        this.success = success;
        this._message = message;
        if (user == null) {
            _logger.warn("NMResponseUser is NULL in NMResponseObject Constructor");
        }
        this.user = user;
        this.csrfToken = csrfToken;
        if (license == null) {
            _logger.warn("NMReal_License is NULL in NMResponseObject Constructor");
        }
        this.license = license;
        this.notifications = notifications;
    }

    /**
     * Every field keeps its default: success is false and all references are null.
     */
    public NMResponseObject() {
    }

    public static NMResponseObject fromJson(JSONObject json, RequestData requestData) {
        try {

            JSONObject ju = JsonValues.getJSONObject(json, "user");
            NMUser u = NMUser.fromJson(ju);
            License lic = null;

            // If NMUser.fromJson gives null, licences are looked up only at the top level below.
            if (u == null) {
                _logger.warn("Didnt have ResponseUser!!!");
            } else {
                _logger.trace("Try get license from UserJsonObject");
                JSONArray licArray = JsonValues.getJSONArray(ju, "licences");
                lic = License.fromJsonArray(licArray);

                // After an update that carried a new password, the new one is the one to keep.
                u.setPassword((String) requestData.getParams().getOrDefault("new_password", requestData.getPassword()));
            }

            // Covers both a missing user and a user whose JSON has no licences, for example when
            // licences appear only at the top level.
            if (lic == null) {
                _logger.trace("Try get license from whole JsonObject");
                JSONArray a = JsonValues.getJSONArray(json, "licences");
                lic = License.fromJsonArray(a);
            }

            String message = JsonValues.getString(json, "message");
            // Only spaces are stripped before the emptiness test, so a message of "  " also falls
            // back to user_message, while tabs or newlines do not.
            if (message == null || message.replace(" ", "").equals("")) {
                message = JsonValues.getString(json, "user_message");
            }

            NMResponseNotifications notifications = null;
            // Parsed in its own try so a bad notifications array does not discard the whole
            // response.
            try {
                JSONArray nots = JsonValues.getJSONArray(json, "notifications");
                notifications = NMResponseNotifications.fromJson(nots);
            } catch (Exception e) {
                // notifications stay null if they cannot be parsed
            }

            // The six-argument constructor logs warnings when user or license is null but still
            // builds the object.
            NMResponseObject nmResponseObject = new NMResponseObject(JsonValues.getBoolean(json, "success"), message, u, JsonValues.getString(json, "csrfmiddlewaretoken"), lic, notifications);
            nmResponseObject.setRequestData(requestData); //every response has a requestdata
            return nmResponseObject;
        } catch (Exception e) {
            _logger.warn("Cant create NMResponseObject from JSONObject!!!");
            // The failing JSON is sent with the error so the input can be inspected; the caller
            // then receives null.
            AppContext.getInstance().logErrorJson(e, "json_error", json, "NMResponseObject");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public License getLicense() {
        return license;
    }

    @Override
    public NMResponseNotifications getNotifications() {
        return notifications;
    }

    @Override
    public boolean hasLicense() {
        // True whenever a license was passed in; objects from the shorter constructors never have
        // one.
        return license != null;
    }

    @Override
    public String toString() {
        return "Success: " + success + " | Message: " + _message + " | User: " + user + " | Notifications " + notifications;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public String GetMessage() {
        return _message;
    }

    @Override
    public NMUser getUser() {
        // Returns the user even when it is null and only logs a warning, so callers must check.
        if (user == null) {
            _logger.warn("ResponseUser from ResponseObject is NULL");
        }
        return user;
    }
}
