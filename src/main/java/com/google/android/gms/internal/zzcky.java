/*
 * Delivers a lost-endpoint event to an EndpointDiscoveryCallback by calling hz with the value from
 * the event's UA().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;

final class zzcky extends zzclf {
    private zzcoa cfk;

    zzcky(zzckw owner, zzcoa lost) {
        super();
        this.cfk = lost;
    }

    @Override
    public final void bz(Object listener) {
        ((EndpointDiscoveryCallback) listener).hz(this.cfk.UA());
    }
}
