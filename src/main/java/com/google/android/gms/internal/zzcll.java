/*
 * Takes the start-advertising reply and passes the stored holder's bk a zzclk built from the
 * reply's status code and its UG() string.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbo;

final class zzcll extends zzcnm {
    private final zzbaz bQU;

    zzcll(zzbaz resultHolder) {
        super();
        this.bQU = (zzbaz) zzbo.bu(resultHolder);
    }

    @Override
    public final void a(zzcog result) {
        this.bQU.bk(new zzclk(new Status(result.getStatusCode()), result.UG()));
    }
}
