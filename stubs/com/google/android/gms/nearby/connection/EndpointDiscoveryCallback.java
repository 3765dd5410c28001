package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby callback EndpointDiscoveryCallback: an endpoint found (a) or lost (hz).
public abstract class EndpointDiscoveryCallback {
    public abstract void a(String endpointId, DiscoveredEndpointInfo info);

    public abstract void hz(String endpointId);
}
