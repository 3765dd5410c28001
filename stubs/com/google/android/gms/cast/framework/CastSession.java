package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Cast framework class CastSession: a session with a cast device,
// its mute state, its listeners and its media client (qH, null until connected).
public class CastSession {
    private final List<Cast.Listener> listeners = new ArrayList<Cast.Listener>();
    private RemoteMediaClient remoteMediaClient;
    private boolean muted;

    public final boolean isConnected() {
        return this.remoteMediaClient != null;
    }

    public final RemoteMediaClient qH() {
        return this.remoteMediaClient;
    }

    public final boolean qw() {
        return this.muted;
    }

    public final void setMute(boolean mute) throws IOException {
        if (!isConnected()) {
            throw new IOException("not connected to a cast device");
        }
        this.muted = mute;
        for (Cast.Listener listener : new ArrayList<Cast.Listener>(this.listeners)) {
            listener.pK();
        }
    }

    public final void a(Cast.Listener listener) {
        this.listeners.add(listener);
    }

    public final void b(Cast.Listener listener) {
        this.listeners.remove(listener);
    }
}
