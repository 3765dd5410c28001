/*
 * Remote face of a media router. Callbacks are registered per route selector passed as a Bundle,
 * routes are selected by id or by default, and route details are read by id.
 * MediaRouterServiceStub dispatches transactions to it.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface for the media router used by the Cast framework.
 */
public interface MediaRouterService extends IInterface {
    void removeCallbacks(Bundle bundle);

    void selectDefaultRoute();

    boolean isDefaultRouteSelected();

    String getSelectedRouteId();

    void addCallback(Bundle bundle, MediaRouterCallback callbacks);

    void notifyCallbacks(Bundle x0, int x1);

    boolean hasRouteForSelector(Bundle bundle, int flags);

    void selectRouteById(String id);

    Bundle getRouteExtras(String id);
}
