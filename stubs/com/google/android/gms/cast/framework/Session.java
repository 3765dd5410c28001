package com.google.android.gms.cast.framework;

import android.content.Context;

// Stand-in for the missing Play services Cast framework class Session: a session with a route of a category,
// under its session id.
public abstract class Session {
    private final Context context;
    private final String category;
    private final String sessionId;

    protected Session(Context context, String category, String sessionId) {
        this.context = context;
        this.category = category;
        this.sessionId = sessionId;
    }
}
