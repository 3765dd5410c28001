package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataReadResult;

// Stand-in for the missing Play services Fitness Binder callback base zzbvw: the result of a call.
public abstract class zzbvw extends RemoteStub {
    public abstract void b(DataReadResult result);
}
