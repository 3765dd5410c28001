/*
 * Sends a zzaq request with listener bVq and PendingIntent bVb, using a zzbyy callback that may
 * run the zzbyx in bVp before reporting the status.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzbyw extends zzbvn {
    private PendingIntent bVb;
    private zzbyx bVp;
    private com.google.android.gms.fitness.data.zzt bVq;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvk client = (zzbvk) apiClient;
        // bVp may be null; zzbyy checks for that and then only forwards the status.
        zzbyy removeListenerStatusCallback = new zzbyy(this, this.bVp);
        ((zzbwt) client.uk()).a(new com.google.android.gms.fitness.request.zzaq(this.bVq, this.bVb, removeListenerStatusCallback));
    }

    @Override
    protected final Result c(Status status) {
        return status;
    }

    @Override
    protected final Status P(Status status) {
        return status;
    }
}
