/*
 * Status callback that wraps each boolean it receives in a new zzcpw and posts it to the zzbdw
 * given at construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.internal.zzy;

public final class zzcpv extends zzy implements zzcpn {
    private zzbdw cgH;

    public zzcpv(zzbdw listenerSource) {
        this.cgH = listenerSource;
    }

    public final zzbdw UK() {
        return this.cgH;
    }

    public final void bC(boolean flag) {
        this.cgH.a(new zzcpw(this, flag));
    }
}
