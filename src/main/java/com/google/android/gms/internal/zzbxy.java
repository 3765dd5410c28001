/*
 * Sends a GoalsReadRequest built from bRg with a zzbxz callback, which hands the GoalsResult back
 * to this operation's b method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;

import java.util.Collections;

final class zzbxy extends zzbuy {
    private GoalsReadRequest bRg;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbux client = (zzbux) apiClient;
        // zzbxz is typed to this exact class rather than zzbaz, since it calls b directly on the
        // operation.
        zzbxz goalsReadCallback = new zzbxz(this);
        ((zzbwl) client.uk()).a(new GoalsReadRequest(this.bRg, goalsReadCallback));
    }

    @Override
    protected final Result c(Status status) {
        // A bare Status yields a GoalsResult with an empty, immutable goal list instead of null.
        return new GoalsResult(status, Collections.emptyList());
    }
}
