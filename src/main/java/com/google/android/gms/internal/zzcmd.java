/*
 * Builds a zzcki from cfs with null bytes and no message handler, and attaches a zzclg built from
 * cfF for payloads.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzcmd extends zzcmj {
    private String cfs;
    private zzbdw cfF;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcki(new zzclj(this).asBinder(), null, this.cfs, null, new zzclg(this.cfF).asBinder()));
    }
}
