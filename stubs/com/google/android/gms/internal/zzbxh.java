package com.google.android.gms.internal;

import android.os.Binder;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness Binder callback base zzbxh (IStatusCallback): the status of a call.
public abstract class zzbxh extends Binder {
    public abstract void L(Status status);
}
