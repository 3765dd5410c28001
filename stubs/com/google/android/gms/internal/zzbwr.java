package com.google.android.gms.internal;

import android.os.IInterface;

// Stand-in for the missing Play services Fitness service interface zzbwr (the recording API binder): the calls
// the recording operations make, each with a request that carries its callback.
public interface zzbwr extends IInterface {
    void a(com.google.android.gms.fitness.request.zzai request);

    void a(com.google.android.gms.fitness.request.zzbi request);

    void a(com.google.android.gms.fitness.request.zzbm request);
}
