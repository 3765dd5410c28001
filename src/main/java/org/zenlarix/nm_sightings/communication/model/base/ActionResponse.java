/*
 * Holds the outcome of a server action: a technical message, a message meant for the user, and a
 * success flag. Instances are built directly with the three-argument constructor or read from JSON
 * through JsonValues, either as a new object via fromJson or by refilling an existing one via
 * populate. Both JSON paths read the keys "message", "userMessage" and "success".
 */
package org.zenlarix.nm_sightings.communication.model.base;

import org.json.JSONObject;

import org.zenlarix.nm_support.util.JsonValues;

public class ActionResponse {
    private String _message;
    private boolean success;
    private String userMessage;

    public ActionResponse() {
    }

    public ActionResponse(String _message, String _userMessage, boolean success) {
        this._message = _message;
        this.userMessage = _userMessage;
        this.success = success;
    }

    /**
     * Overwrites all three fields in place, so an object made with the no-argument constructor can
     * be filled later.
     */
    public void populate(JSONObject on) {
        this._message = JsonValues.getString(on, "message");
        this.userMessage = JsonValues.getString(on, "userMessage");
        this.success = JsonValues.getBoolean(on, "success");
    }

    public static ActionResponse fromJson(JSONObject on) {
        String _message = JsonValues.getString(on, "message");
        String _userMessage = JsonValues.getString(on, "userMessage");
        boolean success = JsonValues.getBoolean(on, "success");
        return new ActionResponse(_message, _userMessage, success);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String GetMessage() {
        return this._message;
    }

    public String getUserMessage() {
        return this.userMessage;
    }

    @Override
    public String toString() {
        return "_message: " + this._message + " - _userMessage: " + this.userMessage + " - success " + this.success;
    }
}
