package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzbi (subscribe to recording data): keeps what it is
// sent with and the callback the service answers through.
public final class zzbi {
    private final Subscription subscription;
    private final boolean flag;
    private final zzbxh callback;

    public zzbi(Subscription subscription, boolean flag, zzbxh callback) {
        this.subscription = subscription;
        this.flag = flag;
        this.callback = callback;
    }
}
