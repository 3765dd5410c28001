package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections event zzcoe: progress of a payload transfer (endpoint Uv, bytes transferred UF).
public final class zzcoe {
    private final String endpointId;
    private final long bytesTransferred;

    public zzcoe(String endpointId, long bytesTransferred) {
        this.endpointId = endpointId;
        this.bytesTransferred = bytesTransferred;
    }

    public final String Uv() {
        return this.endpointId;
    }

    public final long UF() {
        return this.bytesTransferred;
    }
}
