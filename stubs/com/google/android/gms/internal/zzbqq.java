package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive callback zzbqq: passes the status of a call on as its result.
final class zzbqq extends zzbkt {
    private final zzbaz result;

    zzbqq(zzbaz result) {
        this.result = result;
    }

    public final void u(Status status) {
        this.result.bk(status);
    }
}
