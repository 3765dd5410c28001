package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzbvt;

// Stand-in for the missing Play services Fitness request zzf (read the daily total of a data type): keeps what
// it is sent with and the callback the service answers through.
public final class zzf {
    private final zzbvt callback;
    private final DataType dataType;
    private final boolean flag;

    public zzf(zzbvt callback, DataType dataType, boolean flag) {
        this.callback = callback;
        this.dataType = dataType;
        this.flag = flag;
    }
}
