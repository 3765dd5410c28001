package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzbm (a recording call for a data type or a data
// source): keeps what it is sent with and the callback the service answers through.
public final class zzbm {
    private final DataType dataType;
    private final DataSource dataSource;
    private final zzbxh callback;

    public zzbm(DataType dataType, DataSource dataSource, zzbxh callback) {
        this.dataType = dataType;
        this.dataSource = dataSource;
        this.callback = callback;
    }
}
