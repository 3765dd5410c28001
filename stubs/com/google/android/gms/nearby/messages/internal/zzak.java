package com.google.android.gms.nearby.messages.internal;

import com.google.android.gms.nearby.messages.MessageListener;

import java.util.List;

// Stand-in for the missing Play services Nearby Messages helper zzak: hands each received update to the listener.
public final class zzak {
    private zzak() {
    }

    public static void a(List updates, MessageListener listener) {
        for (Object update : updates) {
            listener.onFound(update);
        }
    }
}
