package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import com.google.android.gms.fitness.data.zzt;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzan (register a live sensor data listener): keeps what
// it is sent with and the callback the service answers through.
public final class zzan {
    private final SensorRequest request;
    private final zzt listener;
    private final PendingIntent intent;
    private final zzbxh callback;

    public zzan(SensorRequest request, zzt listener, PendingIntent intent, zzbxh callback) {
        this.request = request;
        this.listener = listener;
        this.intent = intent;
        this.callback = callback;
    }
}
