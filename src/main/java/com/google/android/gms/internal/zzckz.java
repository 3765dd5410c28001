package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

/**
 * Routes events the same way as zzckw, but its wrappers target
 * Connections.EndpointDiscoveryListener instead.
 */
final class zzckz extends zzcnb {
    private final zzbdw cfc;

    zzckz(zzbdw listenerHolder) {
        super();
        this.cfc = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcok event) {
    }

    @Override
    public final void a(zzcny found) {
        this.cfc.a(new zzcla(this, found));
    }

    @Override
    public final void a(zzcoa lost) {
        this.cfc.a(new zzclb(this, lost));
    }
}
