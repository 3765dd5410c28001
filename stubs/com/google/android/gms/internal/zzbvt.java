package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DailyTotalResult;

// Stand-in for the missing Play services Fitness Binder callback base zzbvt: the result of a daily total call.
public abstract class zzbvt extends RemoteStub {
    public abstract void a(DailyTotalResult result);
}
