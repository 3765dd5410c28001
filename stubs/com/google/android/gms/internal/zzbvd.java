package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness base zzbvd of a history call that answers with its status (runs
// on the history client zzbva); c: the status is its result. The operations here have lost the constructor that
// handed their API client on, so none is passed.
abstract class zzbvd extends zzbay {
    zzbvd() {
        super(null, null);
    }

    protected Result c(Status status) {
        return status;
    }
}
