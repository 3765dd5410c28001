/*
 * Sends Subscription bVi in a zzbi request with its boolean argument fixed to false, and a zzbzi
 * callback bound to this operation.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.data.Subscription;

final class zzbyo extends zzbvj {
    private Subscription bVi;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbvg client = (zzbvg) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwr) client.uk()).a(new com.google.android.gms.fitness.request.zzbi(this.bVi, false, callback));
    }
}
