/*
 * Sends a zzbqv request for bNA.asO, and a zzbqq callback reports back to this call.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbnu extends zzbmg {
    private zzbnn bNA;

    @Override
    protected final void a(Api.zzb client) {
        zzbmh driveClient = (zzbmh) client;
        ((zzbom) driveClient.uk()).a(new zzbqv(bNA.asO), new zzbqq(this));
    }
}
