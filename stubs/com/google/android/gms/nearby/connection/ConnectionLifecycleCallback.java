package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby callback ConnectionLifecycleCallback: a connection to an
// endpoint ended (onDisconnected).
public abstract class ConnectionLifecycleCallback {
    public abstract void onDisconnected(String endpointId);
}
