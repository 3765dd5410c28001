package com.google.android.gms.cast.framework.media.uicontroller;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

// Stand-in for the missing Play services Cast framework class UIController: a view binder told when a cast
// session starts (i) and ends (sy), when the media status changes (sz) and when a request is sent (su);
// ri is the session's media client.
public abstract class UIController {
    private RemoteMediaClient remoteMediaClient;

    public final RemoteMediaClient ri() {
        return this.remoteMediaClient;
    }

    public void i(CastSession castSession) {
        this.remoteMediaClient = castSession != null ? castSession.qH() : null;
    }

    public void sy() {
        this.remoteMediaClient = null;
    }

    public void sz() {
    }

    public void su() {
    }
}
