/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.widget.FacebookDialog;

/**
 * Hands the active session's state changes to the activity's callback while the activity lives,
 * and completes a tracked share dialog call on the next activity result.
 */
public class UiLifecycleHelper {
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        Session.addActiveSessionCallback(callback);
    }

    public void onResume() {
        Session.addActiveSessionCallback(callback);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onDestroy() {
        Session.removeActiveSessionCallback(callback);
    }

    /**
     * requestCode, resultCode and data are ignored; the SDK hands them on to the session and the
     * dialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
        if (pendingCall != null && dialogCallback != null) {
            FacebookDialog.PendingCall call = pendingCall;
            pendingCall = null;
            dialogCallback.onComplete(call, call.getResult());
        }
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }
}
