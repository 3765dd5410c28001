/*
 * Operation that passes the stored LocationRequest and PendingIntent to zzcdj along with a zzccn
 * adapter that reports back to this operation. No listener wrapping is involved.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationRequest;

final class zzccj extends zzccm {
    private PendingIntent bWm;
    private LocationRequest bWq;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(this.bWq, this.bWm, resultCallbackAdapter);
    }
}
