package com.google.android.gms.internal;

import android.os.IBinder;

// Stand-in for the missing Play services Nearby Connections request zzcki (accept a connection): the result
// listener, the (legacy) message listener, the endpoint id, the handshake bytes and the payload listener.
public final class zzcki {
    private final IBinder resultListener;
    private final IBinder messageListener;
    private final String endpointId;
    private final byte[] handshakeData;
    private final IBinder payloadListener;

    public zzcki(IBinder resultListener, IBinder messageListener, String endpointId, byte[] handshakeData,
                 IBinder payloadListener) {
        this.resultListener = resultListener;
        this.messageListener = messageListener;
        this.endpointId = endpointId;
        this.handshakeData = handshakeData;
        this.payloadListener = payloadListener;
    }
}
