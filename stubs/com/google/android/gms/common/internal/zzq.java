package com.google.android.gms.common.internal;

import java.util.Map;
import java.util.Set;

// Stand-in for the missing Play services client settings zzq: the scopes every client gets (ut), the
// settings of each optional api (uv), the options handed to the sign-in client (uz) and the session id
// the connecting client sets (a).
public final class zzq {
    private final Set scopes;
    private final Map optionalApiSettings;
    private final Object signInOptions;
    private int sessionId;

    public zzq(Set scopes, Map optionalApiSettings, Object signInOptions) {
        this.scopes = scopes;
        this.optionalApiSettings = optionalApiSettings;
        this.signInOptions = signInOptions;
    }

    public final Set ut() {
        return this.scopes;
    }

    // All the scopes asked for: here those every client gets.
    public final Set uu() {
        return this.scopes;
    }

    // The package of the app a client is used for when another app acts for it; none is kept here.
    public final String uw() {
        return null;
    }

    public final Map uv() {
        return this.optionalApiSettings;
    }

    public final Object uz() {
        return this.signInOptions;
    }

    public final void a(int sessionId) {
        this.sessionId = sessionId;
    }
}
