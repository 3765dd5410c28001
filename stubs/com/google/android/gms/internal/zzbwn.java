package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;

// Stand-in for the missing Play services Fitness service interface zzbwn (the history API binder): the calls the
// history operations make, each with a request that carries its callback.
public interface zzbwn extends IInterface {
    void a(com.google.android.gms.fitness.request.zzj request);

    void a(DataDeleteRequest request);

    void a(DataUpdateRequest request);

    void a(DataUpdateListenerRegistrationRequest request);

    void a(com.google.android.gms.fitness.request.zzv request);

    void a(DataReadRequest request);

    void a(com.google.android.gms.fitness.request.zzf request);
}
