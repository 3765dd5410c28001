package com.google.android.gms.fitness.request;

import com.google.android.gms.internal.zzbzh;

// Stand-in for the missing Play services Fitness request zzba (stop a session, by name and identifier): keeps
// what it is sent with and the callback the service answers through.
public final class zzba {
    private final String name;
    private final String identifier;
    private final zzbzh callback;

    public zzba(String name, String identifier, zzbzh callback) {
        this.name = name;
        this.identifier = identifier;
        this.callback = callback;
    }
}
