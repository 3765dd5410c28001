package com.google.android.gms.internal;

import java.util.Map;

// Stand-in for the missing Play services Remote Config fetch request zzbhf: the values zzbhm puts in the
// request sent to the config service (Qk, the entries Ql, Qm, Qn, Qo in the order zzbhy takes them).
public final class zzbhf {
    private final long lastFetchTimeMillis;
    private final Map entries;
    private final int flags;
    private final int configVersion;
    private final int clientType;

    public zzbhf(long lastFetchTimeMillis, Map entries, int flags, int configVersion, int clientType) {
        this.lastFetchTimeMillis = lastFetchTimeMillis;
        this.entries = entries;
        this.flags = flags;
        this.configVersion = configVersion;
        this.clientType = clientType;
    }

    public final long Qk() {
        return this.lastFetchTimeMillis;
    }

    public final Map Ql() {
        return this.entries;
    }

    public final int Qm() {
        return this.flags;
    }

    public final int Qn() {
        return this.configVersion;
    }

    public final int Qo() {
        return this.clientType;
    }
}
