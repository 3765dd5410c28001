package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.internal.CastClientFactory;
import com.google.android.gms.internal.CastMediaSessionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the missing Play services Cast framework class CastSession: a session with a cast device,
// its options and helpers, its mute state, its listeners and its media client (qH, null until connected).
public class CastSession extends Session {
    private final List<Cast.Listener> listeners = new ArrayList<Cast.Listener>();
    private final CastOptions castOptions;
    private final Cast.CastApi castApi;
    private final CastClientFactory clientFactory;
    private final CastMediaSessionManager mediaSessionManager;
    private RemoteMediaClient remoteMediaClient;
    private boolean muted;

    public CastSession(Context context, String category, String sessionId, CastOptions castOptions, Cast.CastApi castApi,
                       CastClientFactory clientFactory, CastMediaSessionManager mediaSessionManager) {
        super(context, category, sessionId);
        this.castOptions = castOptions;
        this.castApi = castApi;
        this.clientFactory = clientFactory;
        this.mediaSessionManager = mediaSessionManager;
    }

    public final boolean isConnected() {
        return this.remoteMediaClient != null;
    }

    public final RemoteMediaClient qH() {
        return this.remoteMediaClient;
    }

    public final boolean qw() {
        return this.muted;
    }

    /**
     * Connected here means only that a media client is set, and nothing in this stub sets one, so
     * this throws on every call. The Play services class sends the mute request to the device
     * instead.
     */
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
