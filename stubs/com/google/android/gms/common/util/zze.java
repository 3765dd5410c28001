package com.google.android.gms.common.util;

// Stand-in for the missing Play services clock zze (elapsedRealtime: milliseconds since boot).
public interface zze {
    long elapsedRealtime();
}
