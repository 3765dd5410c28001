package com.google.android.gms.internal;

import com.google.android.gms.location.zzm;

// Stand-in for the missing Play services class zzcdh: the Binder holder of a location listener registration;
// release drops the listener so no late notice reaches it.
final class zzcdh extends RemoteStub implements zzm {
    private final zzbdw listenerSource;

    zzcdh(zzbdw listenerSource) {
        this.listenerSource = listenerSource;
    }

    public final synchronized void release() {
        this.listenerSource.clear();
    }
}
