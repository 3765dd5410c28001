package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections request zzcmk: names one endpoint.
public final class zzcmk {
    private final String endpointId;

    public zzcmk(String endpointId) {
        this.endpointId = endpointId;
    }
}
