/*
 * Copies the listener registration request in bVa into a new DataUpdateListenerRegistrationRequest
 * with a zzbzi callback bound to this operation, and sends it through zzbwn.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;

final class zzbye extends zzbvd {
    private DataUpdateListenerRegistrationRequest bVa;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwn) client.uk()).a(new DataUpdateListenerRegistrationRequest(this.bVa, callback));
    }
}
