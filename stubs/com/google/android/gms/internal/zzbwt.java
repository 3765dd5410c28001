package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.DataSourcesRequest;

// Stand-in for the missing Play services Fitness service interface zzbwt (the sensors API binder): the calls the
// sensors operations make, each with a request that carries its callback.
public interface zzbwt extends IInterface {
    void a(DataSourcesRequest request);

    void a(com.google.android.gms.fitness.request.zzan request);

    void a(com.google.android.gms.fitness.request.zzaq request);
}
