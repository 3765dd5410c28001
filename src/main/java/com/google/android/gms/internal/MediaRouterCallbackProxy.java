/*
 * Sends media router route events to a remote callback. Each method writes the route id, then the
 * Bundle, plus a trailing int for onRouteEvent, and runs a transaction with no result. The codes
 * are 1 added, 2 removed, 3 changed, 4 selected and 6 for the generic event. The receiver must
 * decode each code with the same argument order.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for IMediaRouterCallback.
 */
public final class MediaRouterCallbackProxy extends RemoteProxy implements MediaRouterCallback {
    /**
     * MediaRouterServiceStub builds one of these for a callback binder that has no local interface
     * in this process.
     */
    MediaRouterCallbackProxy(IBinder b) {
        super(b, "com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
    }

    @Override
    public final void onRouteEvent(String x0, Bundle x1, int x2) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        ParcelUtil.writeParcelable(p, x1);
        p.writeInt(x2);
        transactAndReadExceptionReturnVoid(6, p);
    }

    @Override
    public final void onRouteAdded(String x0, Bundle x1) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        ParcelUtil.writeParcelable(p, x1);
        transactAndReadExceptionReturnVoid(1, p);
    }

    @Override
    public final void onRouteRemoved(String x0, Bundle x1) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        ParcelUtil.writeParcelable(p, x1);
        transactAndReadExceptionReturnVoid(2, p);
    }

    @Override
    public final void onRouteChanged(String x0, Bundle x1) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        ParcelUtil.writeParcelable(p, x1);
        transactAndReadExceptionReturnVoid(3, p);
    }

    @Override
    public final void onRouteSelected(String x0, Bundle x1) {
        Parcel p = obtainAndWriteInterfaceToken();
        p.writeString(x0);
        ParcelUtil.writeParcelable(p, x1);
        transactAndReadExceptionReturnVoid(4, p);
    }
}
