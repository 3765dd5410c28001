package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.GoalsResult;

// Stand-in for the missing Play services Fitness Binder callback base zzbwf: the result of a goals call.
public abstract class zzbwf extends RemoteStub {
    public abstract void a(GoalsResult result);
}
