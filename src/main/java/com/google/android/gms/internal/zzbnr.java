/*
 * Sends a zzbqx request with bNA.asO and the change set's vg() value, and reports through zzbnw.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.drive.MetadataChangeSet;

final class zzbnr extends zzbny {
    private zzbnn bNA;
    private MetadataChangeSet bMY;

    @Override
    protected final void a(Api.zzb client) {
        zzbmh driveClient = (zzbmh) client;
        // This runs first so that the request gets the value with the client's context already
        // set.
        bMY.vg().setContext(driveClient.getContext());
        ((zzbom) driveClient.uk()).a(new zzbqx(bNA.asO, bMY.vg()), new zzbnw(this));
    }
}
