package com.google.android.gms.cast.framework;

// Stand-in for the missing Play services Cast framework class SessionManager: the current cast session (rr),
// none while no cast device is connected (none can be on this machine).
public class SessionManager {
    /**
     * Nothing assigns this, so rr() always gives null; the library's manager holds the connected
     * session.
     */
    private CastSession currentSession;

    public final CastSession rr() {
        return this.currentSession;
    }
}
