package com.google.android.gms.common;

import android.app.PendingIntent;

// Stand-in for the missing Play services class ConnectionResult: the outcome of connecting to a service
// (error code 0 = success) and the intent that may resolve a failure.
public final class ConnectionResult {
    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    // Whether there is an intent that may resolve the failure.
    public final boolean td() {
        // Ignores the error code; the library's hasResolution also requires a nonzero code.
        return this.resolution != null;
    }

    // Whether the connection succeeded.
    public final boolean te() {
        return this.errorCode == 0;
    }

    public final String toString() {
        return "ConnectionResult{statusCode=" + this.errorCode + ", resolution=" + this.resolution + "}";
    }
}
