/*
 * Operation that gives zzcdj only a zzccn adapter, so this operation completes only when that
 * adapter receives its callback.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzccg extends zzccm {
    @Override
    protected final void a(Api.zzb client) {
        zzcdj fusedLocationClientImpl = (zzcdj) client;
        zzccn resultCallbackAdapter = new zzccn(this);
        fusedLocationClientImpl.a(resultCallbackAdapter);
    }
}
