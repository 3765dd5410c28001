package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.GoalsReadRequest;

// Stand-in for the missing Play services Fitness service interface zzbwl (the goals API binder): the calls the
// goals operations make, each with a request that carries its callback.
public interface zzbwl extends IInterface {
    void a(GoalsReadRequest request);
}
