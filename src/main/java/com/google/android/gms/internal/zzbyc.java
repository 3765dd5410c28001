/*
 * Wraps the DataDeleteRequest in bUY into a new request carrying a zzbzi callback bound to this
 * operation, then sends it through zzbwn.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.request.DataDeleteRequest;

final class zzbyc extends zzbvd {
    private DataDeleteRequest bUY;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwn) client.uk()).a(new DataDeleteRequest(this.bUY, callback));
    }
}
