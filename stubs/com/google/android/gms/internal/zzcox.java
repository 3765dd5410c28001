package com.google.android.gms.internal;

import android.os.IBinder;

import com.google.android.gms.nearby.connection.AdvertisingOptions;

// Stand-in for the missing Play services Nearby Connections request zzcox (start advertising): the result
// listener, the (legacy) connection request listener, the local name, the service id, a duration, the
// options and the connection lifecycle listener.
public final class zzcox {
    private final IBinder resultListener;
    private final IBinder requestListener;
    private final String name;
    private final String serviceId;
    private final long durationMillis;
    private final AdvertisingOptions options;
    private final IBinder lifecycleListener;

    public zzcox(IBinder resultListener, IBinder requestListener, String name, String serviceId, long durationMillis,
                 AdvertisingOptions options, IBinder lifecycleListener) {
        this.resultListener = resultListener;
        this.requestListener = requestListener;
        this.name = name;
        this.serviceId = serviceId;
        this.durationMillis = durationMillis;
        this.options = options;
        this.lifecycleListener = lifecycleListener;
    }
}
