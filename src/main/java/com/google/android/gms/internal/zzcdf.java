/*
 * Notifier that casts the object it is given to LocationCallback and hands it the stored
 * LocationResult. xW does nothing.
 */
package com.google.android.gms.internal;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class zzcdf implements zzbdz {
    private LocationResult bWC;

    zzcdf(zzcde transport, LocationResult result) {
        this.bWC = result;
    }

    /**
     * The object must be a LocationCallback, or the cast throws ClassCastException.
     */
    @Override
    public final void bz(Object object) {
        ((LocationCallback) object).a(this.bWC);
    }

    @Override
    public final void xW() {
    }
}
