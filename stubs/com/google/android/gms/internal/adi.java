package com.google.android.gms.internal;

import java.io.IOException;

// Stand-in for the missing protobuf-nano exception adi: the output buffer has no room left.
public final class adi extends IOException {
    adi(int position, int limit) {
        super("out of space: position " + position + ", limit " + limit);
    }
}
