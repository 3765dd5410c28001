/*
 * Holds the message, user-facing message and success flag read from the JSON keys "message",
 * "userMessage" and "success". Subclasses set their own fields first and then call populate on the
 * same JSON object, so these shared fields are filled as well.
 */
package org.zenlarix.image_advisor.model;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

public class BaseResponse {

    private String _message;
    private String userMessage;
    private boolean success;

    public BaseResponse() {
    }

    public BaseResponse(String message, String userMessage, boolean success) {
        this._message = message;
        this.userMessage = userMessage;
        this.success = success;
    }

    /**
     * Overwrites all three fields in place, so it runs on an object that already exists; the
     * subclass factories call it as their last step.
     */
    public void populate(JSONObject json) {
        _message = JsonValues.getString(json, "message");
        userMessage = JsonValues.getString(json, "userMessage");
        success = JsonValues.getBoolean(json, "success");
    }

    /**
     * Reads the same three keys as populate, but into a new plain BaseResponse with no extra
     * fields.
     */
    public static BaseResponse fromJSON(JSONObject json) {
        String msg = JsonValues.getString(json, "message");
        String userMsg = JsonValues.getString(json, "userMessage");
        boolean succes = JsonValues.getBoolean(json, "success");
        BaseResponse baseResponse = new BaseResponse(msg, userMsg, succes);
        return baseResponse;
    }

    public boolean isSuccess() {
        return success;
    }

    public String GetMessage() {
        return _message;
    }

    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public String toString() {
        return "BaseResponse: " +
                "message: " + _message +
                " - userMessage: " + userMessage +
                " - success " + success;

    }
}
