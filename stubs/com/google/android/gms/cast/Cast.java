package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Cast class Cast, with the result of connecting to a receiver app (session id pF, app status pG),
// the session listener type the code extends (pK: the volume or mute state changed) and the CastApi a session uses.
public final class Cast {
    // The Cast API a session reaches the device through; no member of it is called.
    public static final CastApi CastApi = new CastApi() {
    };

    private Cast() {
    }

    /**
     * Declares no methods, unlike the Play services CastApi.
     */
    public interface CastApi {
    }

    public interface ApplicationConnectionResult {
        Status getStatus();

        ApplicationMetadata getApplicationMetadata();

        String pF();

        String pG();

        boolean getWasLaunched();
    }

    public abstract static class Listener {
        public void pK() {
        }
    }
}
