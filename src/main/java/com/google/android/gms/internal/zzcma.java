/*
 * Builds a zzcoz discovery request from cfv and the caller's DiscoveryOptions. It passes 0 for the
 * numeric field and uses a zzckw built from cfD for found and lost endpoints.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

final class zzcma extends zzcmj {
    private DiscoveryOptions cfE;
    private zzbdw cfD;
    private String cfv;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcoz(new zzclj(this).asBinder(), null, this.cfv, 0, this.cfE, new zzckw(this.cfD).asBinder()));
    }
}
