package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.SessionInsertRequest;

// Stand-in for the missing Play services Fitness service interface zzbwv (the sessions API binder): the calls
// the sessions operations make, each with a request that carries its callback.
public interface zzbwv extends IInterface {
    void a(com.google.android.gms.fitness.request.zzay request);

    void a(com.google.android.gms.fitness.request.zzba request);

    void a(SessionInsertRequest request);
}
