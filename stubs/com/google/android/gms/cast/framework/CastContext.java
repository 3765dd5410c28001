package com.google.android.gms.cast.framework;

import android.content.Context;

// Stand-in for the missing Play services Cast framework class CastContext: the one cast context of the
// app (V), with its options (qX) and session manager (qY).
public class CastContext {
    private static CastContext sharedInstance;
    private final CastOptions options = new CastOptions(null);
    private final SessionManager sessionManager = new SessionManager();

    /**
     * Ignores context; reads no options from the manifest.
     */
    public static synchronized CastContext V(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public final CastOptions qX() {
        return this.options;
    }

    public final SessionManager qY() {
        return this.sessionManager;
    }
}
