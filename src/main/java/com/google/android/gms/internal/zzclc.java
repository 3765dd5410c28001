/*
 * Takes message-side events: a disconnection is wrapped in a zzcle and a received payload in a
 * zzcld, and both are passed to the stored holder. Transfer updates (zzcoe) are ignored.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

@Deprecated final class zzclc extends zzcmq {
    private final zzbdw cfl;

    zzclc(zzbdw listenerHolder) {
        super();
        this.cfl = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcnw disconnection) {
        this.cfl.a(new zzcle(this, disconnection));
    }

    @Override
    public final void a(zzcoc received) {
        this.cfl.a(new zzcld(this, received));
    }

    @Override
    public final void a(zzcoe transfer) {
    }
}
