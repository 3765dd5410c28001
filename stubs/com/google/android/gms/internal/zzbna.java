package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive callback zzbna of creating a file: passes a failure status on.
final class zzbna extends zzbkt {
    private final zzbaz result;

    zzbna(zzbaz result) {
        this.result = result;
    }

    public final void u(Status status) {
        this.result.bk(status);
    }
}
