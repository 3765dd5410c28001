/*
 * Sends a zzboi request built from bNA.asO and the flag bNz, and a zzbnw callback reports back to
 * this call.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzbno extends zzbny {
    private zzbnn bNA;
    private boolean bNz;
    
    @Override
    protected final void a(Api.zzb client) {
        zzbmh driveClient = (zzbmh) client;
        ((zzbom) driveClient.uk()).a(new zzboi(bNA.asO, bNz), new zzbnw(this));
    }
}
