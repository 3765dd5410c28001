/*
 * Geofence operation that passes the stored GeofencingRequest and PendingIntent to zzcdj. The
 * operation itself is the third argument, in place of a zzccn adapter.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.GeofencingRequest;

final class zzccr extends zzcct {
    private GeofencingRequest bWx;
    private PendingIntent bVb;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        fusedLocationClientImpl.a(this.bWx, this.bVb, this);
    }
}
