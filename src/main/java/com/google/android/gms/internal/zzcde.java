/*
 * Callback wrapper that forwards location results and availability to a zzbdw source. Each
 * incoming value is wrapped in a zzcdf or zzcdg and passed to bIK.a. release clears the source,
 * which zzcdd does when it removes this wrapper by key.
 */
package com.google.android.gms.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class zzcde extends com.google.android.gms.location.zzk {
    private final zzbdw bIK;

    zzcde(zzbdw source) {
        this.bIK = source;
    }

    @Override
    public final void a(LocationAvailability availability) {
        this.bIK.a(new zzcdg(this, availability));
    }

    @Override
    public final void a(LocationResult locationResult) {
        this.bIK.a(new zzcdf(this, locationResult));
    }

    public final synchronized void release() {
        this.bIK.clear();
    }
}
