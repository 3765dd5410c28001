/*
 * Callback that completes its zzbaz with a zzbmb built from a reply or from a status, and passes
 * false in both cases.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.MetadataBuffer;

final class zzbnv extends zzbkt {
    private final zzbaz aEB;

    public zzbnv(zzbaz result) {
        aEB = result;
    }

    @Override
    public final void a(zzbpn response) {
        // Wraps the reply's bOv in a MetadataBuffer for the result.
        MetadataBuffer buffer = new MetadataBuffer(response.bOv);
        zzbmb result = new zzbmb(Status.anA, buffer, false);
        aEB.bk(result);
    }
    
    @Override
    public final void u(Status status) {
        // No buffer is built here, so the result's buffer is null and readers must check the
        // status.
        zzbmb result = new zzbmb(status, null, false);
        aEB.bk(result);
    }
}
