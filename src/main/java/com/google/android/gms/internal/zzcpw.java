/*
 * Notifier holding one boolean, which bz passes to bC on the StatusCallback it receives.
 */
package com.google.android.gms.internal;

import com.google.android.gms.nearby.messages.StatusCallback;

final class zzcpw extends zzcps {
    private boolean flag;

    zzcpw(zzcpv owner, boolean flag) {
        super();
        this.flag = flag;
    }

    public final void bz(Object obj) {
        ((StatusCallback) obj).bC(this.flag);
    }
}
