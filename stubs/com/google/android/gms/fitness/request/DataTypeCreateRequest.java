package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbwc;

// Stand-in for the missing Play services Fitness request DataTypeCreateRequest (create a custom data type): the
// request given, now with the callback the service answers through (it holds nothing else).
public final class DataTypeCreateRequest {
    private final zzbwc callback;

    public DataTypeCreateRequest(DataTypeCreateRequest request, zzbwc callback) {
        this.callback = callback;
    }
}
