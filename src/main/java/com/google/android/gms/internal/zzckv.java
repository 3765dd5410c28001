/*
 * Wraps a connection response so that bz can pass it to a Connections.ConnectionResponseCallback;
 * the raw status code is turned into a Status object before delivery.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Connections;

final class zzckv extends zzclf {
    private zzcns cfi;

    zzckv(zzcku owner, zzcns response) {
        super();
        this.cfi = response;
    }

    @Override
    public final void bz(Object listener) {
        ((Connections.ConnectionResponseCallback) listener).a(this.cfi.Uv(), new Status(this.cfi.getStatusCode()), this.cfi.Uz());
    }
}
