package com.google.android.gms.internal;

// Stand-in for the missing Play services interface zzbes: pending work that holds off a disconnect of the
// connected client; PT is called on each when the disconnect is postponed.
public interface zzbes {
    void PT();
}
