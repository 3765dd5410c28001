/*
 * Builds a zzcot from bVt and cfs with null byte data and no message or response handlers, and
 * attaches a zzcko built from cfB.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzcmc extends zzcmj {
    private String cfs;
    private zzbdw cfB;
    private String bVt;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcot(new zzclj(this).asBinder(), null, null, this.bVt, this.cfs, null, new zzcko(this.cfB).asBinder()));
    }
}
