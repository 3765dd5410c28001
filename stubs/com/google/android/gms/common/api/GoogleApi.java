package com.google.android.gms.common.api;

import android.content.Context;

// Stand-in for the missing Play services class GoogleApi: an API entry point bound to a context and its options.
public class GoogleApi {
    private final Context context;
    private final Api api;
    private final Object options;

    protected GoogleApi(Context context, Api api, Object options) {
        this.context = context;
        this.api = api;
        this.options = options;
    }
}
