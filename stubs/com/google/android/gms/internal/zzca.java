package com.google.android.gms.internal;

// Stand-in for the missing Play services interface zzca: one step of zzby.a(byte[], byte[]).
interface zzca {
    void b(byte[] first, byte[] second);
}
