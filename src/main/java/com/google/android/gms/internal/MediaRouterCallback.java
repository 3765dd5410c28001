/*
 * Route events sent across a Binder, each carrying a route id string and a Bundle;
 * MediaRouterCallbackProxy sends them to a remote listener.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Callback interface for media router events.
 */
public interface MediaRouterCallback extends IInterface {
    void onRouteEvent(String x0, Bundle x1, int x2);

    void onRouteAdded(String x0, Bundle x1);

    void onRouteRemoved(String x0, Bundle x1);

    void onRouteChanged(String x0, Bundle x1);

    void onRouteSelected(String x0, Bundle x1);
}
