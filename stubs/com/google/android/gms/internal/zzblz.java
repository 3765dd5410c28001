package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive result zzblz: a status and the file contents it opened
// (none when the call failed).
final class zzblz implements Result {
    private final Status status;
    private final Object contents;

    zzblz(Status status, Object contents) {
        this.status = status;
        this.contents = contents;
    }

    public final Status oU() {
        return this.status;
    }
}
