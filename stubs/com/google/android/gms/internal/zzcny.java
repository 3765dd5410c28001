package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcny: an endpoint found (id UA, service id UB, name UC).
public final class zzcny {
    private final String endpointId;
    private final String serviceId;
    private final String endpointName;

    public zzcny(String endpointId, String serviceId, String endpointName) {
        this.endpointId = endpointId;
        this.serviceId = serviceId;
        this.endpointName = endpointName;
    }

    public final String UA() {
        return this.endpointId;
    }

    public final String UB() {
        return this.serviceId;
    }

    public final String UC() {
        return this.endpointName;
    }
}
