/*
 * Sends a zzbm request that names data type bVd and leaves the data-source argument null; the
 * reply returns through a zzbzi callback.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.DataType;

final class zzbyp extends zzbvj {
    private DataType bVd;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvg client = (zzbvg) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwr) client.uk()).a(new com.google.android.gms.fitness.request.zzbm(this.bVd, null, callback));
    }
}
