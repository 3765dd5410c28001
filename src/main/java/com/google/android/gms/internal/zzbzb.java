/*
 * Sends the two strings bVt and bVu in a zzba request through zzbwv, with a zzbzh callback bound
 * to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.Collections;

final class zzbzb extends zzbvp {
    private String bVt;
    private String bVu;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvo client = (zzbvo) apiClient;
        zzbzh callback = new zzbzh(this);
        ((zzbwv) client.uk()).a(new com.google.android.gms.fitness.request.zzba(this.bVt, this.bVu, callback));
    }

    @Override
    protected final Result c(Status status) {
        // A bare Status yields a SessionStopResult with an empty immutable session list.
        return new SessionStopResult(status, Collections.emptyList());
    }
}
