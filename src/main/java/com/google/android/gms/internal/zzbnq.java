/*
 * Sends a zzbqo request that pairs bNA.asO with the list bNB, and a zzbqq callback holding this
 * call answers it.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

import java.util.List;

final class zzbnq extends zzbmg {
    private zzbnn bNA;
    private List bNB;

    @Override
    protected final void a(Api.zzb client) {
        zzbmh driveClient = (zzbmh) client;
        ((zzbom) driveClient.uk()).a(new zzbqo(bNA.asO, bNB), new zzbqq(this));
    }
}
