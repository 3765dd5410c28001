package com.google.android.gms.internal;

import android.os.IBinder;

// Stand-in for the missing Play services Nearby Connections request zzcot (request a connection): the result
// listener, the (legacy) message and response listeners, the local name, the remote endpoint id, the
// handshake bytes and the connection lifecycle listener.
public final class zzcot {
    private final IBinder resultListener;
    private final IBinder messageListener;
    private final IBinder responseListener;
    private final String name;
    private final String endpointId;
    private final byte[] handshakeData;
    private final IBinder lifecycleListener;

    public zzcot(IBinder resultListener, IBinder messageListener, IBinder responseListener, String name,
                 String endpointId, byte[] handshakeData, IBinder lifecycleListener) {
        this.resultListener = resultListener;
        this.messageListener = messageListener;
        this.responseListener = responseListener;
        this.name = name;
        this.endpointId = endpointId;
        this.handshakeData = handshakeData;
        this.lifecycleListener = lifecycleListener;
    }
}
