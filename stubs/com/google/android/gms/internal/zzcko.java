package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

// Stand-in for the missing Play services Nearby Connections Binder callback zzcko (connection lifecycle): holds
// the ConnectionLifecycleCallback's holder (its notices are the zzckr wrappers).
final class zzcko extends RemoteStub {
    private final zzbdw listenerHolder;

    zzcko(zzbdw listenerHolder) {
        this.listenerHolder = zzbo.bu(listenerHolder);
    }
}
