package com.google.android.gms.cast.framework;

import android.content.Context;

// Stand-in for the missing Play services Cast framework class SessionProvider: makes the sessions (createSession)
// for the routes of one category and tells whether an earlier session may be resumed.
public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getCategory() {
        return this.category;
    }

    public abstract Session createSession(String sessionId);

    public abstract boolean isSessionRecoverable();
}
