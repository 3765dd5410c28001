package com.google.android.gms.internal;

import android.os.IBinder;

import com.google.android.gms.nearby.connection.DiscoveryOptions;

// Stand-in for the missing Play services Nearby Connections request zzcoz (start discovery): the result
// listener, a second listener slot (null from every caller), the service id, a duration, the options and the
// discovery listener.
public final class zzcoz {
    private final IBinder resultListener;
    private final IBinder otherListener;
    private final String serviceId;
    private final long durationMillis;
    private final DiscoveryOptions options;
    private final IBinder discoveryListener;

    public zzcoz(IBinder resultListener, IBinder otherListener, String serviceId, long durationMillis,
                 DiscoveryOptions options, IBinder discoveryListener) {
        this.resultListener = resultListener;
        this.otherListener = otherListener;
        this.serviceId = serviceId;
        this.durationMillis = durationMillis;
        this.options = options;
        this.discoveryListener = discoveryListener;
    }
}
