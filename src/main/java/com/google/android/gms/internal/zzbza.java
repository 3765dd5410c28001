/*
 * Sends Session bVs in a zzay request through zzbwv, with a zzbzi callback that routes the reply
 * to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.Session;

final class zzbza extends zzbvr {
    private Session bVs;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvo client = (zzbvo) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwv) client.uk()).a(new com.google.android.gms.fitness.request.zzay(this.bVs, callback));
    }
}
