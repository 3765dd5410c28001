package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request DataUpdateListenerRegistrationRequest (register for
// history data updates): the request given, now with the callback the service answers through (it holds nothing
// else).
public final class DataUpdateListenerRegistrationRequest {
    private final zzbxh callback;

    public DataUpdateListenerRegistrationRequest(DataUpdateListenerRegistrationRequest request, zzbxh callback) {
        this.callback = callback;
    }
}
