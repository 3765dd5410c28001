package com.google.android.gms.common.internal;

import android.os.IBinder;

// Stand-in for the missing Play services cancel token zzap: the binder (from m) that a running service call can
// be cancelled through; nothing here cancels a call.
public final class zzap {
    private final IBinder binder;

    private zzap(IBinder binder) {
        this.binder = binder;
    }

    public static zzap m(IBinder binder) {
        return binder == null ? null : new zzap(binder);
    }
}
