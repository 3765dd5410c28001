/*
 * Works like the listener request without a Looper, except that the listener is wrapped through
 * zzbea.a using zzceb.a with the stored Looper instead of zzceb.QZ(). The request, the wrapped
 * listener and a zzccn adapter go to zzcdj in a single call.
 */
package com.google.android.gms.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

final class zzcch extends zzccm {
    private LocationRequest bWq;
    private LocationListener bWr;
    private Looper bWv;

    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(this.bWq, zzbea.a(this.bWr, zzceb.a(this.bWv), LocationListener.class.getSimpleName()), resultCallbackAdapter);
    }
}
