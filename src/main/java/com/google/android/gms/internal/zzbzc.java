/*
 * Wraps SessionInsertRequest bVv into a new request carrying a zzbzi callback bound to this
 * operation, and sends it through zzbwv.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.request.SessionInsertRequest;

final class zzbzc extends zzbvr {
    private SessionInsertRequest bVv;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvo client = (zzbvo) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwv) client.uk()).a(new SessionInsertRequest(this.bVv, callback));
    }
}
