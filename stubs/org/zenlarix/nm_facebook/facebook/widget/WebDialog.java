/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import org.zenlarix.nm_facebook.facebook.FacebookException;
import org.zenlarix.nm_facebook.facebook.Session;
import org.zenlarix.nm_facebook.facebook.model.GraphObject;

/**
 * The feed dialog: showing it posts to the target's feed in the session (when it is open) and
 * reports the post id, or the error, to the listener.
 */
public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        private final Session session;
        private final Bundle parameters;
        private OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.session = session;
            this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
        }

        public FeedDialogBuilder setFrom(String id) {
            parameters.putString("from", id);
            return this;
        }

        public FeedDialogBuilder setTo(String id) {
            parameters.putString("to", id);
            return this;
        }

        public FeedDialogBuilder setPicture(String picture) {
            parameters.putString("picture", picture);
            return this;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(session, parameters, listener);
        }
    }

    private final Session session;
    private final Bundle parameters;
    private final OnCompleteListener listener;

    private WebDialog(Session session, Bundle parameters, OnCompleteListener listener) {
        this.session = session;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void show() {
        if (session == null || !session.isOpened()) {
            if (listener != null) {
                listener.onComplete(null, new FacebookException("The feed dialog needs an open session", new IllegalStateException("session not open")));
            }
            return;
        }
        GraphObject post = session.post(parameters.getString("to", "me") + "/feed", parameters);
        Bundle values = new Bundle();
        values.putString("post_id", (String) post.getProperty("id"));
        if (listener != null) {
            listener.onComplete(values, null);
        }
    }
}
