/*
 * Sends the string bRf in a zzr request through the zzbwj interface, with a zzbxw wrapper that
 * returns the DataTypeResult reply to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.DataTypeResult;

final class zzbxu extends zzbuu {
    private String bRf;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbut client = (zzbut) apiClient;
        zzbxw dataTypeResultCallback = new zzbxw(this);
        ((zzbwj) client.uk()).a(new com.google.android.gms.fitness.request.zzr(this.bRf, dataTypeResultCallback));
    }

    @Override
    protected final Result c(Status status) {
        // Same Status-to-DataTypeResult mapping as the creation request uses.
        return DataTypeResult.n(status);
    }
}
