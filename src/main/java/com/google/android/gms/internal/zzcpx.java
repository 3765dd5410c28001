/*
 * Subscribe callback that, when UL is called, posts the shared zzcpy to the zzbdw given at
 * construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.internal.zzab;

public final class zzcpx extends zzab implements zzcpn {
    /**
     * Shared across all instances because zzcpy carries no state.
     */
    private static final zzcps cgK = new zzcpy();
    private final zzbdw cgH;

    public zzcpx(zzbdw listenerSource) {
        this.cgH = listenerSource;
    }

    public final zzbdw UK() {
        return this.cgH;
    }

    public final void UL() {
        this.cgH.a(cgK);
    }
}
