package com.google.android.gms.internal;

// Stand-in for the missing Play services sign-in callbacks zzctp: told the sign-in answer (b).
public abstract class zzctp {
    public abstract void b(zzctx response);
}
