/*
 * Sends PendingIntent bVb in a zzv request through zzbwn, with a zzbzi callback that routes the
 * reply to this operation.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;

final class zzbyf extends zzbvd {
    private PendingIntent bVb;

    @Override
    protected final void a(Api.zzb apiClient) {
        zzbva client = (zzbva) apiClient;
        zzbzi callback = new zzbzi(this);
        ((zzbwn) client.uk()).a(new com.google.android.gms.fitness.request.zzv(this.bVb, callback));
    }
}
