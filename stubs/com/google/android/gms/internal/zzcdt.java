package com.google.android.gms.internal;

import android.os.IInterface;

// Stand-in for the missing Play services interface zzcdt: checks that the client is connected (uj) and gives
// its service binder (uk).
public interface zzcdt {
    void uj();

    IInterface uk();
}
