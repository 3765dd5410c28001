/*
 * Sends a zzbov request for bNA.asO, and the zzbnv callback turns its reply into a zzbmb result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbnp extends zzbmc {
    private zzbnn bNA;

    @Override
    protected final void a(Api.zzb client) {
        zzbmh driveClient = (zzbmh) client;
        ((zzbom) driveClient.uk()).a(new zzbov(bNA.asO), new zzbnv(this));
    }
}
