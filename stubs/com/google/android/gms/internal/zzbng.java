package com.google.android.gms.internal;

import android.util.Log;

// Stand-in for the missing Play services Drive log zzbng: a warning (v) or an information line (t) under a tag.
final class zzbng {
    private zzbng() {
    }

    static void v(String tag, String message) {
        Log.w(tag, message);
    }

    static void t(String tag, String message) {
        Log.i(tag, message);
    }
}
