package com.google.android.gms.location;

import com.google.android.gms.internal.zzbay;

// Stand-in for the missing Play services class LocationServices: only its base zza of the location calls is used.
public final class LocationServices {
    private LocationServices() {
    }

    // Base of a location call that runs on the location client. The operations here have lost the constructor
    // that handed their API client on, so none is passed.
    public abstract static class zza extends zzbay {
        protected zza() {
            super(null, null);
        }
    }
}
