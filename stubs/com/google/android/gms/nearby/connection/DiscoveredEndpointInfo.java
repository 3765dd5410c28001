package com.google.android.gms.nearby.connection;

// Stand-in for the missing Play services Nearby class DiscoveredEndpointInfo: a found endpoint's service id and name.
public final class DiscoveredEndpointInfo {
    private final String serviceId;
    private final String endpointName;

    public DiscoveredEndpointInfo(String serviceId, String endpointName) {
        this.serviceId = serviceId;
        this.endpointName = endpointName;
    }
}
