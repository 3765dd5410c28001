package com.google.android.gms.internal;

import com.google.android.gms.nearby.connection.Payload;

// Stand-in for the missing Play services Nearby Connections helper zzcoq: turns a received payload into
// the one handed to the app; only byte payloads are known here, anything else gives null.
final class zzcoq {
    private zzcoq() {
    }

    static Payload a(Payload received) {
        return received != null && received.getType() == Payload.BYTES ? received : null;
    }
}
