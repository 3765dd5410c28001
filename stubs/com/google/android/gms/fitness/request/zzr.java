package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbwc;

// Stand-in for the missing Play services Fitness request zzr (read a data type by its name): keeps what it is
// sent with and the callback the service answers through.
public final class zzr {
    private final String name;
    private final zzbwc callback;

    public zzr(String name, zzbwc callback) {
        this.name = name;
        this.callback = callback;
    }
}
