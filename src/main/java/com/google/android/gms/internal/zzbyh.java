/*
 * Requests a daily total for data type bVd, passing flag bVe, and receives the DailyTotalResult
 * through a zzbyi callback that calls b on this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

final class zzbyh extends zzbvb {
    private DataType bVd;
    private boolean bVe;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbyi dailyTotalResultCallback = new zzbyi(this);
        // Here the callback is the first argument, followed by type and flag, unlike the other
        // requests here that pass the callback last.
        com.google.android.gms.fitness.request.zzf request = new com.google.android.gms.fitness.request.zzf(dailyTotalResultCallback, this.bVd, this.bVe);
        ((zzbwn) client.uk()).a(request);
    }

    @Override
    protected final Result c(Status status) {
        // A bare Status yields a DailyTotalResult tied to the same bVd type.
        return DailyTotalResult.a(status, this.bVd);
    }
}
