package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive callback zzbnb of creating a folder: passes a failure status on.
final class zzbnb extends zzbkt {
    private final zzbaz result;

    zzbnb(zzbaz result) {
        this.result = result;
    }

    public final void u(Status status) {
        this.result.bk(status);
    }
}
