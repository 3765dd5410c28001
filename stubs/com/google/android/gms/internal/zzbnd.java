package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive base zzbnd of creating a file: a failure's result is its status.
abstract class zzbnd extends zzbmf {
    protected final Result c(Status status) {
        return status;
    }
}
