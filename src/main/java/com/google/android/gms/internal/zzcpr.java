/*
 * Notifier that passes the stored Status to bk on the zzbaz it receives.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

final class zzcpr extends zzcps {
    private Status status;

    zzcpr(zzcpq owner, Status status) {
        super();
        this.status = status;
    }

    public final void bz(Object obj) {
        ((zzbaz) obj).bk(this.status);
    }
}
