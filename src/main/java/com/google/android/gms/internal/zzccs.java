/*
 * Operation that passes its location.zzaa value and this operation itself to zzcdj, mirroring the
 * GeofencingRequest operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzccs extends zzcct {
    private com.google.android.gms.location.zzaa bWy;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        fusedLocationClientImpl.a(this.bWy, this);
    }
}
