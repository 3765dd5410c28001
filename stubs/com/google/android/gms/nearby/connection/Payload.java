package com.google.android.gms.nearby.connection;

import java.util.UUID;

// Stand-in for the missing Play services Nearby class Payload: data sent to an endpoint; D wraps bytes
// (type 1), abU gives them back.
public final class Payload {
    public static final int BYTES = 1;
    private final long id;
    private final int type;
    private final byte[] bytes;

    private Payload(long id, int type, byte[] bytes) {
        this.id = id;
        this.type = type;
        this.bytes = bytes;
    }

    public static Payload D(byte[] bytes) {
        return new Payload(UUID.randomUUID().getLeastSignificantBits(), BYTES, bytes);
    }

    public final long getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final byte[] abU() {
        return this.bytes;
    }
}
