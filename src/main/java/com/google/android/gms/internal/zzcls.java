/*
 * Builds a zzcoz discovery request: zzclj receives the status and zzckz receives found and lost
 * endpoints. The request also carries cfv, cft and Strategy.cMk options.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.Strategy;

final class zzcls extends zzcmj {
    private zzbdw cfw;
    private String cfv;
    private long cft;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcoz(new zzclj(this).asBinder(), null, this.cfv, this.cft, new DiscoveryOptions(Strategy.cMk), new zzckz(this.cfw).asBinder()));
    }
}
