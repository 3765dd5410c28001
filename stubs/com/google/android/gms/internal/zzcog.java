package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcog: the result of starting to advertise (status code, local endpoint name UG).
public final class zzcog {
    private final int statusCode;
    private final String localEndpointName;

    public zzcog(int statusCode, String localEndpointName) {
        this.statusCode = statusCode;
        this.localEndpointName = localEndpointName;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String UG() {
        return this.localEndpointName;
    }
}
