/*
 * Mirrors the data-type variant: zzbm receives a null data type and data source bVj, with a zzbzi
 * callback bound to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.DataSource;

final class zzbyq extends zzbvj {
    private DataSource bVj;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvg client = (zzbvg) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwr) client.uk()).a(new com.google.android.gms.fitness.request.zzbm(null, this.bVj, callback));
    }
}
