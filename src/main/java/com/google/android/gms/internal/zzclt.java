/*
 * Builds a zzcot from bVt, cfs and cfx. It attaches zzclj for the status, zzclc for messages and
 * disconnections, and zzcku for the response.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzclt extends zzcmj {
    private String cfs;
    private String bVt;
    private byte[] cfx;
    private zzbdw cfy;
    private zzbdw cfz;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcot(new zzclj(this).asBinder(), new zzclc(this.cfz).asBinder(), new zzcku(this.cfy).asBinder(), this.bVt, this.cfs, this.cfx, null));
    }
}
