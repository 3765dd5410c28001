package com.google.android.gms.internal;

// Stand-in for the missing Play services interface zzbdz: a notice for a held listener (bz), or the
// word that the listener is gone (xW).
public interface zzbdz {
    void bz(Object listener);

    void xW();
}
