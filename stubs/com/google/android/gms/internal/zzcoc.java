package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcoc: a payload received (from Uv, the payload UD, sent reliably UE).
public final class zzcoc {
    private final String endpointId;
    private final com.google.android.gms.nearby.connection.Payload payload;
    private final boolean reliable;

    public zzcoc(String endpointId, com.google.android.gms.nearby.connection.Payload payload, boolean reliable) {
        this.endpointId = endpointId;
        this.payload = payload;
        this.reliable = reliable;
    }

    public final String Uv() {
        return this.endpointId;
    }

    public final com.google.android.gms.nearby.connection.Payload UD() {
        return this.payload;
    }

    public final boolean UE() {
        return this.reliable;
    }
}
