package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzz (a config call that sends only its callback): keeps
// the callback the service answers through.
public final class zzz {
    private final zzbxh callback;

    public zzz(zzbxh callback) {
        this.callback = callback;
    }
}
