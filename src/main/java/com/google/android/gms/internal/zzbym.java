/*
 * Lists subscriptions with no data-type filter by passing null as the zzai request's first
 * argument, with a zzbyr callback that returns the reply to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

final class zzbym extends zzbvh {
    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvg client = (zzbvg) apiClient;
        zzbyr listSubscriptionsCallback = new zzbyr(this);
        ((zzbwr) client.uk()).a(new com.google.android.gms.fitness.request.zzai(null, listSubscriptionsCallback));
    }

    @Override
    protected final Result c(Status status) {
        return ListSubscriptionsResult.o(status);
    }
}
