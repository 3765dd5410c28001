/*
 * Builds a zzcki from cfs and cfx, using zzclj for the status and zzclc for messages and
 * disconnections.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzclu extends zzcmj {
    private String cfs;
    private byte[] cfx;
    private zzbdw cfz;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcki(new zzclj(this).asBinder(), new zzclc(this.cfz).asBinder(), this.cfs, this.cfx, null));
    }
}
