/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;
import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

/**
 * Sign-in button: a click signs in (a new active session), or signs out when a session is open;
 * then the account's user info goes to the UserInfoChangedCallback.
 */
public class LoginButton extends Button {

    public interface UserInfoChangedCallback {
        void onUserInfoFetched(GraphUser user);
    }

    private Session.StatusCallback sessionStatusCallback;
    private UserInfoChangedCallback userInfoChangedCallback;
    private List<String> readPermissions = new ArrayList<String>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSession();
            }
        });
    }

    public void setSessionStatusCallback(Session.StatusCallback callback) {
        this.sessionStatusCallback = callback;
    }

    public void setReadPermissions(String... permissions) {
        this.readPermissions = new ArrayList<String>(Arrays.asList(permissions));
    }

    public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
        this.userInfoChangedCallback = callback;
    }

    /**
     * Signs in or out at once, with no login screen or logout confirmation, unlike the SDK button.
     */
    private void toggleSession() {
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            session.closeAndClearTokenInformation();
            if (userInfoChangedCallback != null) {
                userInfoChangedCallback.onUserInfoFetched(null);
            }
            return;
        }
        session = new Session(getContext());
        Session.setActiveSession(session);
        session.openForRead(readPermissions, sessionStatusCallback);
        Request.newMeRequest(session, new Request.GraphUserCallback() {
            @Override
            public void onCompleted(GraphUser user, Response response) {
                if (userInfoChangedCallback != null) {
                    userInfoChangedCallback.onUserInfoFetched(user);
                }
            }
        }).executeAsync();
    }
}
