/*
 * Builds a zzcox advertising request from bVt, cfv and the caller's AdvertisingOptions. It passes
 * 0 for the numeric field, null for the request handler, and a zzcko built from cfB.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.AdvertisingOptions;

final class zzcly extends zzcmh {
    private AdvertisingOptions cfC;
    private zzbdw cfB;
    private String bVt;
    private String cfv;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcox(new zzcll(this).asBinder(), null, this.bVt, this.cfv, 0, this.cfC, new zzcko(this.cfB).asBinder()));
    }
}
