package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.DataTypeCreateRequest;

// Stand-in for the missing Play services Fitness service interface zzbwj (the config API binder): the calls the
// config operations make, each with a request that carries its callback.
public interface zzbwj extends IInterface {
    void a(DataTypeCreateRequest request);

    void a(com.google.android.gms.fitness.request.zzr request);

    void a(com.google.android.gms.fitness.request.zzz request);
}
