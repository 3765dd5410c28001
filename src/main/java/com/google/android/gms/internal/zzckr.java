/*
 * Wraps a disconnection event; when bz gets a ConnectionLifecycleCallback, it calls onDisconnected
 * with the value from the event's Uv().
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;

final class zzckr extends zzclf {
    private zzcnw cff;

    zzckr(zzcko owner, zzcnw disconnection) {
        super();
        this.cff = disconnection;
    }

    @Override
    public final void bz(Object listener) {
        ((ConnectionLifecycleCallback) listener).onDisconnected(this.cff.Uv());
    }
}
