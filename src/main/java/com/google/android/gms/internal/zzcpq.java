/*
 * Status callback that posts at most one status to its zzbdw through a zzcpr; any later status is
 * logged instead of posted.
 */
package com.google.android.gms.internal;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.messages.internal.zzq;

public final class zzcpq extends zzq implements zzcpn {
    private final zzbdw cgH;
    private boolean statusReported = false;

    public zzcpq(zzbdw listenerSource) {
        this.cgH = listenerSource;
    }

    /**
     * Synchronized so that two concurrent calls cannot both see the flag unset. After Q(a) then
     * Q(b), only a is posted, and b is reported through Log.wtf with a new Exception that captures
     * the caller's stack.
     */
    public final synchronized void Q(Status status) {
        if (!this.statusReported) {
            this.cgH.a(new zzcpr(this, status));
            this.statusReported = true;
        } else {
            String valueOf = String.valueOf(status);
            Log.wtf("NearbyMessagesCallbackWrapper", new StringBuilder(String.valueOf(valueOf).length() + 28).append("Received multiple statuses: ").append(valueOf).toString(), new Exception());
        }
    }

    public final zzbdw UK() {
        return this.cgH;
    }
}
