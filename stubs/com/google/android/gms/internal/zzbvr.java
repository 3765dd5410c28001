package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness base zzbvr of a sessions call that answers with its status
// (runs on the sessions client zzbvo); c: the status is its result. The operations here have lost the
// constructor that handed their API client on, so none is passed.
abstract class zzbvr extends zzbay {
    zzbvr() {
        super(null, null);
    }

    protected Result c(Status status) {
        return status;
    }
}
