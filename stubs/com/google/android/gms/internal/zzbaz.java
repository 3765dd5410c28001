package com.google.android.gms.internal;

// Stand-in for the missing Play services interface zzbaz: takes the result of a call (bk).
public interface zzbaz {
    void bk(Object result);
}
