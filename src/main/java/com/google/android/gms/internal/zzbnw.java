/*
 * Callback that completes its zzbaz with a zzbnx, from a reply or from a status alone.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

final class zzbnw extends zzbkt {
    private final zzbaz aEB;

    public zzbnw(zzbaz result) {
        aEB = result;
    }

    @Override
    public final void a(zzbpq response) {
        // Wraps the reply's bMj in zzblj and uses it as the result's metadata.
        zzbnx result = new zzbnx(Status.anA, new zzblj(response.bMj));
        aEB.bk(result);
    }
    
    @Override
    public final void u(Status status) {
        // The result carries null metadata on this path.
        zzbnx result = new zzbnx(status, null);
        aEB.bk(result);
    }
}
