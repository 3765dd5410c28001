/*
 * Operation that hands zzcdj the result of zzbea.b, applied to the stored LocationListener and its
 * simple class name, plus a zzccn adapter. It has the same shape as the LocationCallback variant.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationListener;

final class zzcck extends zzccm {
    private LocationListener bWr;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(zzbea.b(this.bWr, LocationListener.class.getSimpleName()), resultCallbackAdapter);
    }
}
