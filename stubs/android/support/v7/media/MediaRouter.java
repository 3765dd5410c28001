package android.support.v7.media;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stand-in for the support library's MediaRouter (mediarouter-v7, not served here). No route provider runs
// on this machine, so the router knows only the device's own default route; it keeps the selected route,
// the media session and the callbacks, and tells the callbacks when a route is selected.
public final class MediaRouter {
    private final RouteInfo defaultRoute = new RouteInfo("DEFAULT_ROUTE");
    private final List<Callback> callbacks = new ArrayList<Callback>();
    private RouteInfo selectedRoute = this.defaultRoute;

    public List<RouteInfo> getRoutes() {
        return Collections.singletonList(this.defaultRoute);
    }

    public RouteInfo getDefaultRoute() {
        return this.defaultRoute;
    }

    public RouteInfo getSelectedRoute() {
        return this.selectedRoute;
    }

    /**
     * Here callbacks run at once; the library posts them.
     */
    public void selectRoute(RouteInfo route) {
        this.selectedRoute = route;
        for (Callback callback : new ArrayList<Callback>(this.callbacks)) {
            callback.onRouteSelected(this, route);
        }
    }

    public boolean isRouteAvailable(MediaRouteSelector selector, int flags) {
        for (RouteInfo route : getRoutes()) {
            if (selector.matches(route.controlCategories)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Selector and flags ignored; the library filters callbacks by selector.
     */
    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        this.callbacks.remove(callback);
    }

    public void setMediaSessionCompat(MediaSessionCompat mediaSession) {
    }

    public static class RouteInfo {
        private final String id;
        private final Bundle extras = new Bundle();
        final List<String> controlCategories = new ArrayList<String>();

        RouteInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }

        public Bundle getExtras() {
            return this.extras;
        }
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }
    }
}
