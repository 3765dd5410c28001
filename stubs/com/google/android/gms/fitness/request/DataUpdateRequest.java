package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request DataUpdateRequest (update history data): the request
// given, now with the callback the service answers through (it holds nothing else).
public final class DataUpdateRequest {
    private final zzbxh callback;

    public DataUpdateRequest(DataUpdateRequest request, zzbxh callback) {
        this.callback = callback;
    }
}
