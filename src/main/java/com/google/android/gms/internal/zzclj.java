/*
 * Takes a bare integer status through eR and passes a new Status built from that code to the
 * stored holder's bk.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbo;

final class zzclj extends zzcnj {
    private final zzbaz bQU;

    zzclj(zzbaz resultHolder) {
        super();
        this.bQU = (zzbaz) zzbo.bu(resultHolder);
    }

    @Override
    public final void eR(int statusCode) {
        this.bQU.bk(new Status(statusCode));
    }
}
