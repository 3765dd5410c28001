package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbuo;

// Stand-in for the missing Play services Fitness request DataSourcesRequest (find data sources): the request
// given, now with the callback the service answers through (it holds nothing else).
public final class DataSourcesRequest {
    private final zzbuo callback;

    public DataSourcesRequest(DataSourcesRequest request, zzbuo callback) {
        this.callback = callback;
    }
}
