/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook;

public class FacebookRequestError {
    private final int errorCode;
    private final String errorType;
    private final String errorMessage;

    public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
