package com.google.android.gms.common.internal;

import java.util.Set;

// Stand-in for the missing Play services settings zzr of an optional api: the scopes it needs (aeM).
public final class zzr {
    public final Set aeM;

    public zzr(Set scopes) {
        this.aeM = scopes;
    }
}
