package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Nearby interface Connections, with the nested result and listener
// types the code uses (the older listener API).
public interface Connections {

    interface StartAdvertisingResult extends Result {
    }

    abstract class ConnectionRequestListener {
        public abstract void a(String endpointId, String endpointName, byte[] handshakeData);
    }

    abstract class ConnectionResponseCallback {
        public abstract void a(String endpointId, Status status, byte[] handshakeData);
    }

    abstract class EndpointDiscoveryListener {
        public abstract void l(String endpointId, String serviceId, String endpointName);

        public abstract void hz(String endpointId);
    }

    abstract class MessageListener {
        public abstract void a(String endpointId, byte[] payload, boolean reliable);

        public abstract void onDisconnected(String endpointId);
    }
}
