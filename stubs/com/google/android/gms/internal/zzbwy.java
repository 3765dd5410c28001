package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;

// Stand-in for the missing Play services Fitness Binder callback base zzbwy: the result of a call.
public abstract class zzbwy extends RemoteStub {
    public abstract void a(ListSubscriptionsResult result);
}
