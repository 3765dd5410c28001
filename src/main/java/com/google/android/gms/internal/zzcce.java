/*
 * Operation that forwards its boolean to zzcdj.bv and then completes at once with Status.anA, so
 * it does not depend on any service callback.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

final class zzcce extends zzccm {
    private boolean bWt;
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationProviderClientImpl = (zzcdj) client;
        fusedLocationProviderClientImpl.bv(bWt);
        b(Status.anA);
    }
}
