package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

// Stand-in for the missing Play services class CastMediaSessionManager: the media session of a cast session,
// made with the cast options and the media router all sessions share. No member of it is called.
public class CastMediaSessionManager {
    private final Context context;
    private final CastOptions castOptions;
    private final MediaRouterServiceImpl mediaRouter;

    public CastMediaSessionManager(Context context, CastOptions castOptions, MediaRouterServiceImpl mediaRouter) {
        this.context = context;
        this.castOptions = castOptions;
        this.mediaRouter = mediaRouter;
    }
}
