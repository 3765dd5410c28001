package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcnq: a connection request from an endpoint (id Uv, name Uw, handshake data Uz).
public final class zzcnq {
    private final String endpointId;
    private final String endpointName;
    private final byte[] handshakeData;

    public zzcnq(String endpointId, String endpointName, byte[] handshakeData) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.handshakeData = handshakeData;
    }

    public final String Uv() {
        return this.endpointId;
    }

    public final String Uw() {
        return this.endpointName;
    }

    public final byte[] Uz() {
        return this.handshakeData;
    }
}
