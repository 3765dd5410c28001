package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.SessionStopResult;

// Stand-in for the missing Play services Fitness Binder callback zzbzh: hands the result of a session stop call
// (a) to the operation that made it.
public final class zzbzh extends RemoteStub {
    private final zzbaz aEB;

    zzbzh(zzbaz callback) {
        this.aEB = callback;
    }

    public final void a(SessionStopResult result) {
        this.aEB.bk(result);
    }
}
