package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Fitness status callback zzbzi: hands the status of a call (L) to the
// operation that made it.
final class zzbzi extends zzbxh {
    private final zzbaz aEB;

    zzbzi(zzbaz callback) {
        this.aEB = callback;
    }

    @Override
    public final void L(Status status) {
        this.aEB.bk(status);
    }
}
