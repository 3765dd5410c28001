/*
 * Operation that pushes its stored Location to zzcdj.c and completes immediately with Status.anA.
 * Unlike the callback-based operations, it creates no zzccn adapter.
 */
package com.google.android.gms.internal;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

final class zzccf extends zzccm {
    private Location bWu;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationProviderClientImpl = (zzcdj) client;
        fusedLocationProviderClientImpl.c(bWu);
        b(Status.anA);
    }
}
