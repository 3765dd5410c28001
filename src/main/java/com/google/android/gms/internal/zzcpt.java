/*
 * Publish callback that, when UL is called, posts the shared zzcpu to the zzbdw given at
 * construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.internal.zzv;

public final class zzcpt extends zzv implements zzcpn {
    /**
     * A single instance serves every zzcpt because zzcpu holds no state.
     */
    private static final zzcps cgK = new zzcpu();
    private final zzbdw cgH;

    public zzcpt(zzbdw listenerSource) {
        this.cgH = listenerSource;
    }

    public final zzbdw UK() {
        return this.cgH;
    }

    public final void UL() {
        this.cgH.a(cgK);
    }
}
