/*
 * Takes connection-request events and hands each one, wrapped in a zzckt, to the holder given at
 * construction. The zzcoi event type is ignored.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

@Deprecated final class zzcks extends zzcmn {
    private final zzbdw cfc;

    zzcks(zzbdw listenerHolder) {
        super();
        this.cfc = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcoi event) {
    }

    @Override
    public final void a(zzcnq request) {
        this.cfc.a(new zzckt(this, request));
    }
}
