package com.google.android.gms.internal;

import android.support.v7.media.MediaRouter;

// Stand-in for the missing Play services class MediaRouterCallbackAdapter: hands the router's route
// selection on to an IMediaRouterCallback.
final class MediaRouterCallbackAdapter extends MediaRouter.Callback {
    private final MediaRouterCallback callback;

    MediaRouterCallbackAdapter(MediaRouterCallback callback) {
        this.callback = callback;
    }

    /**
     * Only selection is passed on, where Play services forwards other route events too.
     */
    @Override
    public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
        this.callback.onRouteSelected(route.getId(), route.getExtras());
    }
}
