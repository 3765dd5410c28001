/*
 * Delivers a found-endpoint event to a Connections.EndpointDiscoveryListener, passing UA(), UB()
 * and UC() as three separate arguments rather than as one info object.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.Connections;

final class zzcla extends zzclf {
    private zzcny cfj;

    zzcla(zzckz owner, zzcny found) {
        super();
        this.cfj = found;
    }

    @Override
    public final void bz(Object listener) {
        ((Connections.EndpointDiscoveryListener) listener).l(this.cfj.UA(), this.cfj.UB(), this.cfj.UC());
    }
}
