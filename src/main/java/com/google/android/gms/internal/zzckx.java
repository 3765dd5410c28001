/*
 * Delivers a found-endpoint event to an EndpointDiscoveryCallback, passing the value from UA() and
 * a DiscoveredEndpointInfo built from UB() and UC().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;

final class zzckx extends zzclf {
    private zzcny cfj;

    zzckx(zzckw owner, zzcny found) {
        super();
        this.cfj = found;
    }

    @Override
    public final void bz(Object listener) {
        ((EndpointDiscoveryCallback) listener).a(this.cfj.UA(), new DiscoveredEndpointInfo(this.cfj.UB(), this.cfj.UC()));
    }
}
