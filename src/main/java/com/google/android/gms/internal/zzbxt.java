/*
 * Sends a data-type creation request through the zzbwj interface from uk() and routes the
 * DataTypeResult reply back to this operation through a zzbxw wrapper.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;

final class zzbxt extends zzbuu {
    private DataTypeCreateRequest bRe;

    @Override
    protected final void a(Api.zzb apiClient) {
        // The client arrives as the generic Api.zzb and is cast; a client of another type fails
        // with ClassCastException.
        zzbut client = (zzbut) apiClient;
        zzbxw dataTypeResultCallback = new zzbxw(this);
        ((zzbwj) client.uk()).a(new DataTypeCreateRequest(this.bRe, dataTypeResultCallback));
    }

    @Override
    protected final Result c(Status status) {
        // Builds the DataTypeResult for a bare Status, with no reply data.
        return DataTypeResult.n(status);
    }
}
