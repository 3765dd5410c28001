package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby callback PayloadCallback: a payload received, or the progress
// (bytes transferred) of one.
public abstract class PayloadCallback {
    public abstract void a(String endpointId, Payload payload);

    public abstract void a(String endpointId, long bytesTransferred);
}
