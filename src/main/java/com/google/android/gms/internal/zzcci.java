/*
 * Request operation for a LocationCallback. The LocationRequest is first converted by zzcdn.a, and
 * the callback goes through zzbea.a with zzceb.a of the stored Looper and its simple class name. A
 * zzccn adapter receives the result.
 */
package com.google.android.gms.internal;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

final class zzcci extends zzccm {
    private LocationRequest bWq;
    private LocationCallback bWs;
    private Looper bWv;

    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(zzcdn.a(this.bWq), zzbea.a(this.bWs, zzceb.a(this.bWv), LocationCallback.class.getSimpleName()), resultCallbackAdapter);
    }
}
