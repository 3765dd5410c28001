package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcoa: an endpoint lost (id UA).
public final class zzcoa {
    private final String endpointId;

    public zzcoa(String endpointId) {
        this.endpointId = endpointId;
    }

    public final String UA() {
        return this.endpointId;
    }
}
