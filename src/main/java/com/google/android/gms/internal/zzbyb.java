/*
 * Sends data set bUW through the zzbwn interface with a zzbzi callback bound to this operation,
 * passing flag bUX as the zzj request's third argument.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.DataSet;

final class zzbyb extends zzbvd {
    private DataSet bUW;
    private boolean bUX;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwn) client.uk()).a(new com.google.android.gms.fitness.request.zzj(this.bUW, callback, this.bUX));
    }
}
