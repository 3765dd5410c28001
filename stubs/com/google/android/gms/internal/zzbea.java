package com.google.android.gms.internal;

import android.os.Looper;

// Stand-in for the missing Play services class zzbea: makes the holder of a listener that hands it notices on
// a looper (a), and the key of such a holder (b).
public final class zzbea {
    private zzbea() {
    }

    public static zzbdw a(Object listener, Looper looper, String name) {
        return new zzbdw(looper, listener, name);
    }

    public static zzbdy b(Object listener, String name) {
        return new zzbdy(listener, name);
    }
}
