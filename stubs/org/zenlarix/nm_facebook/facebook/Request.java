/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.zenlarix.nm_facebook.facebook.model.GraphObject;
import org.zenlarix.nm_facebook.facebook.model.GraphPlace;
import org.zenlarix.nm_facebook.facebook.model.GraphUser;

/**
 * A Graph request, answered from the session: "me" gives the signed-in account, "me/friends" its
 * friends (none), a POST is kept in the session. The callback runs on the main thread.
 */
public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List users, Response response);
    }

    private final Session session;
    private final String graphPath;
    private final HttpMethod method;
    private Bundle parameters;
    private Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod method) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        this.method = method == null ? HttpMethod.GET : method;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        Request request = new Request(session, "me", null, HttpMethod.GET);
        request.setCallback(new Callback() {
            @Override
            public void onCompleted(Response response) {
                callback.onCompleted((GraphUser) response.getGraphObject(), response);
            }
        });
        return request;
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        Request request = new Request(session, "me/friends", null, HttpMethod.GET);
        request.setCallback(new Callback() {
            @Override
            public void onCompleted(Response response) {
                callback.onCompleted(response.getError() == null ? new ArrayList() : null, response);
            }
        });
        return request;
    }

    public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putParcelable("picture", image);
        Request request = new Request(session, "me/photos", parameters, HttpMethod.POST);
        request.setCallback(callback);
        return request;
    }

    public static Request newStatusUpdateRequest(Session session, String message, GraphPlace place, List tags, Callback callback) {
        Bundle parameters = new Bundle();
        parameters.putString("message", message);
        if (place != null) {
            parameters.putString("place", place.getId());
        }
        if (tags != null && tags.size() > 0) {
            ArrayList<String> ids = new ArrayList<String>();
            for (GraphUser user : (List<GraphUser>) tags) {
                ids.add(user.getId());
            }
            parameters.putString("tags", android.text.TextUtils.join(",", ids));
        }
        Request request = new Request(session, "me/feed", parameters, HttpMethod.POST);
        request.setCallback(callback);
        return request;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The request is answered on the calling thread before this returns, and only the callback is
     * posted to the main thread; the real SDK runs the request on a background task and returns
     * that task.
     */
    public void executeAsync() {
        final Response response = execute();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onCompleted(response);
                }
            });
        }
    }

    private Response execute() {
        if (session == null || !session.isOpened()) {
            return new Response(null, new FacebookRequestError(190, "OAuthException", "An active access token must be used"));
        }
        if (method == HttpMethod.POST) {
            return new Response(session.post(graphPath, parameters), null);
        }
        if (graphPath.equals("me")) {
            return new Response(session.getUser(), null);
        }
        if (graphPath.equals("me/friends")) {
            GraphObject friends = GraphObject.Factory.create();
            friends.setProperty("data", new ArrayList());
            return new Response(friends, null);
        }
        // Any other GET path is refused here with this error, whereas the real SDK sends every
        // path to the Graph API.
        return new Response(null, new FacebookRequestError(803, "OAuthException", "Unknown path " + graphPath));
    }
}
