package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzj (send a data set to the history): keeps what it is
// sent with and the callback the service answers through.
public final class zzj {
    private final DataSet dataSet;
    private final zzbxh callback;
    private final boolean flag;

    public zzj(DataSet dataSet, zzbxh callback, boolean flag) {
        this.dataSet = dataSet;
        this.callback = callback;
        this.flag = flag;
    }
}
