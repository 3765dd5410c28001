package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataTypeResult;

// Stand-in for the missing Play services Fitness Binder callback base zzbwc: the result of a call.
public abstract class zzbwc extends RemoteStub {
    public abstract void a(DataTypeResult result);
}
