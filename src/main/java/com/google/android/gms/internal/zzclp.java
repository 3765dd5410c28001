/*
 * Wraps the string cfs in a zzcmk and passes it to the object returned by uk().
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzclp extends zzcmj {
    private String cfs;

    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcmk(this.cfs));
    }
}
