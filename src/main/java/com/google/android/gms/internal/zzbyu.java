/*
 * Sends a zzan request built from SensorRequest bVl, listener bVm and PendingIntent bVn through
 * zzbwt, with a zzbzi callback for the reply.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SensorRequest;

final class zzbyu extends zzbvn {
    private SensorRequest bVl;
    private com.google.android.gms.fitness.data.zzt bVm;
    private PendingIntent bVn;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvk client = (zzbvk) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwt) client.uk()).a(new com.google.android.gms.fitness.request.zzan(this.bVl, this.bVm, this.bVn, callback));
    }

    @Override
    protected final Result c(Status status) {
        // Status itself implements Result, so both the result mapping and the status mapping
        // return the given Status unchanged.
        return status;
    }

    @Override
    protected final Status P(Status status) {
        return status;
    }
}
