package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcns: an endpoint's answer to a connection request (id Uv, status code, data Uz).
public final class zzcns {
    private final String endpointId;
    private final int statusCode;
    private final byte[] handshakeData;

    public zzcns(String endpointId, int statusCode, byte[] handshakeData) {
        this.endpointId = endpointId;
        this.statusCode = statusCode;
        this.handshakeData = handshakeData;
    }

    public final String Uv() {
        return this.endpointId;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final byte[] Uz() {
        return this.handshakeData;
    }
}
