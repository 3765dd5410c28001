/*
 * Operation that, when run against the connected client, passes zzcdj its stored LocationRequest
 * and a LocationListener wrapped by zzbea.a. The wrap uses zzceb.QZ() and the listener's simple
 * class name, and a zzccn adapter reports the outcome back to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

final class zzccc extends zzccm {
    private LocationRequest bWq;
    private LocationListener bWr;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(this.bWq, zzbea.a(this.bWr, zzceb.QZ(), LocationListener.class.getSimpleName()), resultCallbackAdapter);
    }
}
