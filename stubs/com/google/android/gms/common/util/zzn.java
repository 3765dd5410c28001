package com.google.android.gms.common.util;

import java.io.Closeable;
import java.io.IOException;

// Stand-in for the missing Play services I/O helper zzn: closes a stream or descriptor (a), ignoring a failure.
public final class zzn {
    private zzn() {
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
