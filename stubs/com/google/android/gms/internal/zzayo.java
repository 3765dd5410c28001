package com.google.android.gms.internal;

import android.util.Log;

import java.util.Locale;

// Stand-in for the missing Play services logger zzayo: logs under a tag, c at debug level, d at error level.
public final class zzayo {
    private final String tag;

    public zzayo(String tag) {
        this.tag = tag;
    }

    public final void c(String format, Object... args) {
        Log.d(this.tag, String.format(Locale.ROOT, format, args));
    }

    public final void d(String message, Throwable error) {
        Log.e(this.tag, message, error);
    }
}
