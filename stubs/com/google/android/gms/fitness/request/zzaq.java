package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import com.google.android.gms.fitness.data.zzt;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzaq (unregister a live sensor data listener): keeps
// what it is sent with and the callback the service answers through.
public final class zzaq {
    private final zzt listener;
    private final PendingIntent intent;
    private final zzbxh callback;

    public zzaq(zzt listener, PendingIntent intent, zzbxh callback) {
        this.listener = listener;
        this.intent = intent;
        this.callback = callback;
    }
}
