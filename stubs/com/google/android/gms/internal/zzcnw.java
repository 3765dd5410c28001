package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcnw: an endpoint disconnected (id Uv).
public final class zzcnw {
    private final String endpointId;

    public zzcnw(String endpointId) {
        this.endpointId = endpointId;
    }

    public final String Uv() {
        return this.endpointId;
    }
}
