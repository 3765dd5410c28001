package com.google.android.gms.internal;

import android.os.Looper;

// Stand-in for the missing Play services class zzceb: the looper location notices are handed on: the caller's
// thread's own looper (QZ), else the main one; a(looper) keeps a given looper.
public final class zzceb {
    private zzceb() {
    }

    public static Looper QZ() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    public static Looper a(Looper looper) {
        return looper != null ? looper : QZ();
    }
}
