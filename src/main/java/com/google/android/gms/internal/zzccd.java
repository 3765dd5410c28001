/*
 * Operation that hands zzcdj the result of zzbea.b, applied to the stored LocationCallback and its
 * simple class name, together with a zzccn adapter built around this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationCallback;

final class zzccd extends zzccm {
    private LocationCallback bWs;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.b(zzbea.b(this.bWs, LocationCallback.class.getSimpleName()), resultCallbackAdapter);
    }
}
