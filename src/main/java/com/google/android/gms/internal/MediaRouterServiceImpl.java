/*
 * Serves the MediaRouterService calls with a support-library MediaRouter. Callbacks are kept in a
 * map from each parsed MediaRouteSelector to a set of adapters. addCallback only stores an
 * adapter, notifyCallbacks registers every stored adapter for that selector with the router using
 * the given flags, and removeCallbacks unregisters them again. A selector must therefore be added
 * before it is notified or removed. Lookups by route id walk the router's route list.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Binder service implementation that wraps MediaRouter.
 */
public final class MediaRouterServiceImpl extends MediaRouterServiceStub {
    /**
     * Keys are MediaRouteSelector objects parsed afresh from each Bundle, so lookups rely on
     * selector equality rather than on the Bundle instance.
     */
    private final Map selectorCallbacks;
    private final MediaRouter mediaRouter;

    public MediaRouterServiceImpl(MediaRouter mediaRouter) {
        this.selectorCallbacks = new HashMap();
        this.mediaRouter = mediaRouter;
    }

    @Override
    public final void removeCallbacks(Bundle selector) {
        MediaRouteSelector parsedSelector = MediaRouteSelector.fromBundle(selector);
        // The set stays in the map after its callbacks are unregistered, so a later
        // notifyCallbacks registers them again.
        Iterator token = ((Set) selectorCallbacks.get(parsedSelector)).iterator();
        while (token.hasNext()) {
            MediaRouter.Callback callback = (MediaRouter.Callback) token.next();
            this.mediaRouter.removeCallback(callback);
        }
    }

    @Override
    public final void selectDefaultRoute() {
        this.mediaRouter.selectRoute(this.mediaRouter.getDefaultRoute());
    }

    @Override
    public final boolean isDefaultRouteSelected() {
        // Compares route ids rather than RouteInfo objects.
        return this.mediaRouter.getSelectedRoute().getId().equals(this.mediaRouter.getDefaultRoute().getId());
    }

    @Override
    public final String getSelectedRouteId() {
        return this.mediaRouter.getSelectedRoute().getId();
    }

    @Override
    public final void addCallback(Bundle selector, MediaRouterCallback callback) {
        MediaRouteSelector parsedSelector = MediaRouteSelector.fromBundle(selector);
        if (!this.selectorCallbacks.containsKey(parsedSelector)) {
            this.selectorCallbacks.put(parsedSelector, new HashSet());
        }
        ((Set) this.selectorCallbacks.get(parsedSelector)).add(new MediaRouterCallbackAdapter(callback));
    }

    public final void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaRouter.setMediaSessionCompat(mediaSession);
    }

    @Override
    public final void notifyCallbacks(Bundle selector, int flags) {
        MediaRouteSelector parsedSelector = MediaRouteSelector.fromBundle(selector);
        Iterator token = ((Set) this.selectorCallbacks.get(parsedSelector)).iterator();
        while (token.hasNext()) {
            MediaRouter.Callback callback = (MediaRouter.Callback) token.next();
            this.mediaRouter.addCallback(parsedSelector, callback, flags);
        }
    }

    @Override
    public final boolean hasRouteForSelector(Bundle selector, int flags) {
        return this.mediaRouter.isRouteAvailable(MediaRouteSelector.fromBundle(selector), flags);
    }

    @Override
    public final void selectRouteById(String id) {
        // Selects the first route whose id matches; if none matches, nothing changes.
        Iterator route = this.mediaRouter.getRoutes().iterator();
        while (route.hasNext()) {
            MediaRouter.RouteInfo desiredRoute = (MediaRouter.RouteInfo) route.next();
            if (desiredRoute.getId().equals(id)) {
                this.mediaRouter.selectRoute(desiredRoute);
                return;
            }
        }
    }

    @Override
    public final Bundle getRouteExtras(String id) {
        Iterator route = this.mediaRouter.getRoutes().iterator();
        while (route.hasNext()) {
            MediaRouter.RouteInfo desiredRoute = (MediaRouter.RouteInfo) route.next();
            if (desiredRoute.getId().equals(id)) {
                return desiredRoute.getExtras();
            }
        }
        // No route with this id yields null.
        return null;
    }
}
