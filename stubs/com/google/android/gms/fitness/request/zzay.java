package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.internal.zzbxh;

// Stand-in for the missing Play services Fitness request zzay (a sessions call for a session): keeps what it is
// sent with and the callback the service answers through.
public final class zzay {
    private final Session session;
    private final zzbxh callback;

    public zzay(Session session, zzbxh callback) {
        this.session = session;
        this.callback = callback;
    }
}
