package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzv (a history call for a pending intent): keeps what
// it is sent with and the callback the service answers through.
public final class zzv {
    private final PendingIntent intent;
    private final zzbxh callback;

    public zzv(PendingIntent intent, zzbxh callback) {
        this.intent = intent;
        this.callback = callback;
    }
}
