package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

final class zzbyn extends zzbvh {
    private DataType bVd;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvg client = (zzbvg) apiClient;
        zzbyr listSubscriptionsCallback = new zzbyr(this);
        ((zzbwr) client.uk()).a(new com.google.android.gms.fitness.request.zzai(this.bVd, listSubscriptionsCallback));
    }

    @Override
    protected final Result c(Status status) {
        // Builds the ListSubscriptionsResult for a bare Status.
        return ListSubscriptionsResult.o(status);
    }
}
