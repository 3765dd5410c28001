package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbwf;

// Stand-in for the missing Play services Fitness request GoalsReadRequest (read fitness goals): the request
// given, now with the callback the service answers through (it holds nothing else).
public final class GoalsReadRequest {
    private final zzbwf callback;

    public GoalsReadRequest(GoalsReadRequest request, zzbwf callback) {
        this.callback = callback;
    }
}
