/*
 * Forwards a payload transfer update to a PayloadCallback, passing the value from Uv() and the
 * value from UF().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.PayloadCallback;

final class zzcli extends zzclf {
    private zzcoe cfo;

    zzcli(zzclg owner, zzcoe transfer) {
        super();
        this.cfo = transfer;
    }

    @Override
    public final void bz(Object listener) {
        ((PayloadCallback) listener).a(this.cfo.Uv(), this.cfo.UF());
    }
}
