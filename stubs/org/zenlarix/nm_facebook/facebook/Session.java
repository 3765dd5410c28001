/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.zenlarix.nm_facebook.facebook.model.GraphObject;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

/**
 * The sign-in session. It opens only through the LoginButton; opening signs in a new account of
 * its own with a fresh access token. Posts made in the session are kept in it.
 */
public class Session {
    private static Session activeSession;
    private static final List<StatusCallback> activeSessionCallbacks = new ArrayList<StatusCallback>();

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class NewPermissionsRequest {
        final List<String> permissions = new ArrayList<String>();
        StatusCallback callback;

        public NewPermissionsRequest(Activity activity, List permissions) {
            this.permissions.addAll(permissions);
        }

        public NewPermissionsRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private GraphUser user;
    private final List<String> permissions = new ArrayList<String>();
    private final List<GraphObject> posts = new ArrayList<GraphObject>();

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    static void addActiveSessionCallback(StatusCallback callback) {
        if (callback != null && !activeSessionCallbacks.contains(callback)) {
            activeSessionCallbacks.add(callback);
        }
    }

    static void removeActiveSessionCallback(StatusCallback callback) {
        activeSessionCallbacks.remove(callback);
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List getPermissions() {
        return new ArrayList<String>(permissions);
    }

    /**
     * Always empty here, since every permission request is granted.
     */
    public List getDeclinedPermissions() {
        return new ArrayList<String>();
    }

    /** Signs in: a fresh token and account, the given read permissions. */
    public void openForRead(List<String> readPermissions, StatusCallback callback) {
        accessToken = UUID.randomUUID().toString().replace("-", "");
        GraphObject account = GraphObject.Factory.create();
        account.setProperty("id", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())));
        user = (GraphUser) account;
        permissions.clear();
        if (readPermissions != null) {
            permissions.addAll(readPermissions);
        }
        changeState(SessionState.OPENED, null, callback);
    }

    public void closeAndClearTokenInformation() {
        accessToken = null;
        user = null;
        permissions.clear();
        changeState(SessionState.CLOSED, null, null);
    }

    /**
     * Every asked permission is granted at once with no prompt; the SDK asks the user, who can
     * decline some.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not open");
        }
        for (String permission : request.permissions) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        changeState(state, null, request.callback);
    }

    GraphUser getUser() {
        return user;
    }

    /** Keeps a post and returns it with its new id. */
    public GraphObject post(String target, android.os.Bundle parameters) {
        GraphObject post = GraphObject.Factory.create();
        post.setProperty("id", user.getId() + "_" + (posts.size() + 1));
        post.setProperty("target", target);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                post.setProperty(key, parameters.get(key));
            }
        }
        posts.add(post);
        return post;
    }

    private void changeState(SessionState newState, Exception exception, StatusCallback callback) {
        state = newState;
        if (callback != null) {
            callback.call(this, state, exception);
        }
        if (this == activeSession) {
            for (StatusCallback c : new ArrayList<StatusCallback>(activeSessionCallbacks)) {
                c.call(this, state, exception);
            }
        }
    }

    @Override
    public String toString() {
        return "Session " + state + " " + permissions;
    }
}
