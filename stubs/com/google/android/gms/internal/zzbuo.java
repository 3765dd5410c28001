package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataSourcesResult;

// Stand-in for the missing Play services Fitness Binder callback zzbuo: hands the data sources found (a) to the
// operation that asked for them.
public final class zzbuo extends RemoteStub {
    private final zzbaz aEB;

    zzbuo(zzbaz callback) {
        this.aEB = callback;
    }

    public final void a(DataSourcesResult result) {
        this.aEB.bk(result);
    }
}
