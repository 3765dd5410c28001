package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzbwy;

// Stand-in for the missing Play services Fitness request zzai (list subscriptions, of one data type or all when
// it is null): keeps what it is sent with and the callback the service answers through.
public final class zzai {
    private final DataType dataType;
    private final zzbwy callback;

    public zzai(DataType dataType, zzbwy callback) {
        this.dataType = dataType;
        this.callback = callback;
    }
}
