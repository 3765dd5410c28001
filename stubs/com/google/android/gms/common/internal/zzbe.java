package com.google.android.gms.common.internal;

// Stand-in for the missing Play services helper zzbe: null-safe equality.
public final class zzbe {
    private zzbe() {
    }

    public static boolean g(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
