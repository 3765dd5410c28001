/*
 * Queries data sources by sending a copy of DataSourcesRequest bVk through zzbwt, with a zzbuo
 * callback bound to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

import java.util.Collections;

final class zzbyt extends zzbvl {
    private DataSourcesRequest bVk;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvk client = (zzbvk) apiClient;
        zzbuo callback = new zzbuo(this);
        ((zzbwt) client.uk()).a(new DataSourcesRequest(this.bVk, callback));
    }

    @Override
    protected final Result c(Status status) {
        // A bare Status yields a DataSourcesResult with an empty immutable list; this constructor
        // takes the list first and the status second.
        return new DataSourcesResult(Collections.emptyList(), status);
    }
}
