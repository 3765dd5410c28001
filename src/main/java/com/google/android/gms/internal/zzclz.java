/*
 * Sends a new zzcpb, which takes no parameters, to the object returned by uk().
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzclz extends zzcmj {
    @Override
    protected final void a(Api.zzb client) {
        ((zzcnd) ((zzckm) client).uk()).a(new zzcpb());
    }
}
