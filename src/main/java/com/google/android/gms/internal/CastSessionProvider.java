/*
 * Supplies Cast sessions to the framework's session machinery. The constructor derives the media
 * route category from the CastOptions. Each createSession call builds a fresh CastSession that
 * shares the options and the single MediaRouterServiceImpl with a new CastMediaSessionManager.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;

/**
 * Provides a Cast session.
 */
public final class CastSessionProvider extends SessionProvider {
    private final MediaRouterServiceImpl mediaRouterStub;
    private final CastOptions castOptions;

    public CastSessionProvider(Context context, CastOptions castOptions, MediaRouterServiceImpl mediaRouterStub) {
        // The category comes from the receiver application id alone when no namespaces are
        // configured, and from the id plus the namespaces otherwise.
        super(context, castOptions.getSupportedNamespaces().isEmpty() ?
                CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()) :
                CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId(), castOptions.getSupportedNamespaces())
        );
        this.castOptions = castOptions;
        this.mediaRouterStub = mediaRouterStub;
    }

    @Override
    public final Session createSession(String sessionId) {
        return new CastSession(getContext(), getCategory(), sessionId, castOptions, Cast.CastApi,
                new CastClientFactory(), new CastMediaSessionManager(getContext(), this.castOptions, this.mediaRouterStub));
    }

    /**
     * Whether a session can be recovered follows the resume-saved-session flag of the CastOptions.
     */
    @Override
    public final boolean isSessionRecoverable() {
        return castOptions.getResumeSavedSession();
    }
}
