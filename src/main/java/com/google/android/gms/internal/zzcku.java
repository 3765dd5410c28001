/*
 * Takes connection-response events and hands each one, wrapped in a zzckv, to the holder supplied
 * at construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

@Deprecated final class zzcku extends zzcmw {
    private final zzbdw cfh;

    public zzcku(zzbdw listenerHolder) {
        super();
        this.cfh = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcns response) {
        this.cfh.a(new zzckv(this, response));
    }
}
