/*
 * Delivers a lost-endpoint event to a Connections.EndpointDiscoveryListener by calling hz with the
 * value from the event's UA().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.Connections;

final class zzclb extends zzclf {
    private zzcoa cfk;

    zzclb(zzckz owner, zzcoa lost) {
        super();
        this.cfk = lost;
    }

    @Override
    public final void bz(Object listener) {
        ((Connections.EndpointDiscoveryListener) listener).hz(this.cfk.UA());
    }
}
