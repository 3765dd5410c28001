/*
 * Binder-side message callback that wraps a received list in a zzcpp and posts it to the zzbdw
 * given at construction; the two zzaf callbacks do nothing.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.internal.zzaf;
import com.google.android.gms.nearby.messages.internal.zzn;

import java.util.List;

public final class zzcpo extends zzn implements zzcpn {
    private zzbdw cgH;

    public zzcpo(zzbdw listenerSource) {
        this.cgH = listenerSource;
    }

    /**
     * The list is not examined here; zzcpp later passes it to zzak.a together with a
     * MessageListener.
     */
    public final void J(List list) {
        this.cgH.a(new zzcpp(this, list));
    }

    public final zzbdw UK() {
        return this.cgH;
    }

    public final void a(zzaf message) {
    }

    public final void b(zzaf message) {
    }
}
