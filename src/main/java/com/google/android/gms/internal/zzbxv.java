/*
 * Sends a zzz request that carries only a zzbzi callback bound to this operation, so the reply is
 * routed back here.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbxv extends zzbuw {
    @Override
    protected final void a(Api.zzb apiClient) {
        zzbut client = (zzbut) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwj) client.uk()).a(new com.google.android.gms.fitness.request.zzz(callback));
    }
}
