/*
 * Sends a DataReadRequest copy of bVc with a zzbyj collector, which merges batched replies before
 * delivering a single DataReadResult to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;

final class zzbyg extends zzbvb {
    private DataReadRequest bVc;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbyj batchReadResultCollector = new zzbyj(this);
        ((zzbwn) client.uk()).a(new DataReadRequest(this.bVc, batchReadResultCollector));
    }

    @Override
    protected final Result c(Status status) {
        // The fallback result combines the status with two values read from the original request,
        // so bVc must be set before c runs or it throws NullPointerException.
        return DataReadResult.a(status, this.bVc.vJ(), this.bVc.ws());
    }
}
