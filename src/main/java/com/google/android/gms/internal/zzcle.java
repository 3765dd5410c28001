/*
 * Passes a disconnection event to a Connections.MessageListener by calling onDisconnected with the
 * value from the event's Uv().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.Connections;

final class zzcle extends zzclf {
    private zzcnw cff;

    zzcle(zzclc owner, zzcnw disconnection) {
        super();
        this.cff = disconnection;
    }

    @Override
    public final void bz(Object listener) {
        ((Connections.MessageListener) listener).onDisconnected(this.cff.Uv());
    }
}
