package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Cast class Cast, with the result of connecting to a receiver app (session id pF, app status pG)
// and the session listener type the code extends (pK: the volume or mute state changed).
public final class Cast {
    private Cast() {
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
