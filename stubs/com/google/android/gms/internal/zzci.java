package com.google.android.gms.internal;

// Stand-in for the missing Play services step zzci of zzby.a(byte[], byte[]); its network is not in the
// first commit, so this step leaves the state and the buffers as they are.
final class zzci implements zzca {
    private final zzby state;

    zzci(zzby state) {
        this.state = state;
    }

    @Override
    public final void b(byte[] first, byte[] second) {
    }
}
