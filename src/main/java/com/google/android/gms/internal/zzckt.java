/*
 * Wraps a connection request so that bz can deliver it to a Connections.ConnectionRequestListener,
 * passing the request's Uv(), Uw() and Uz() values in that order.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.Connections.ConnectionRequestListener;
import com.google.android.gms.nearby.connection.Connections;

final class zzckt extends zzclf {
    private zzcnq cfg;

    zzckt(zzcks owner, zzcnq request) {
        super();
        this.cfg = request;
    }

    @Override
    public final void bz(Object listener) {
        ((Connections.ConnectionRequestListener) listener).a(this.cfg.Uv(), this.cfg.Uw(), this.cfg.Uz());
    }
}
