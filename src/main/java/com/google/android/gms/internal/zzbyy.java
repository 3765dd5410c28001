/*
 * Reports a Status to the zzbaz, first running an optional zzbyx.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

final class zzbyy extends zzbxh {
    private final zzbaz aEB;
    private final zzbyx bVr;

    zzbyy(zzbaz callback, zzbyx listenerRemover) {
        this.aEB = callback;
        this.bVr = listenerRemover;
    }

    @Override
    public final void L(Status status) {
        // The remover runs only if it is non-null and te() is true, and before bk, so its effect
        // comes before the forwarded status.
        if (this.bVr != null && status.te()) {
            this.bVr.QJ();
        }
        this.aEB.bk(status);
    }
}
