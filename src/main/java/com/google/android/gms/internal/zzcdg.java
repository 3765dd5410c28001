/*
 * Notifier that casts the object it is given to LocationCallback and hands it the stored
 * LocationAvailability. xW has an empty body.
 */
package com.google.android.gms.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

final class zzcdg implements zzbdz {
    private LocationAvailability bWD;

    zzcdg(zzcde transport, LocationAvailability availability) {
        this.bWD = availability;
    }

    /**
     * A target that is not a LocationCallback fails here with ClassCastException.
     */
    @Override
    public final void bz(Object object) {
        ((LocationCallback) object).a(this.bWD);
    }

    @Override
    public final void xW() {
    }
}
