package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request SessionInsertRequest (insert a finished session): the
// request given, now with the callback the service answers through (it holds nothing else).
public final class SessionInsertRequest {
    private final zzbxh callback;

    public SessionInsertRequest(SessionInsertRequest request, zzbxh callback) {
        this.callback = callback;
    }
}
