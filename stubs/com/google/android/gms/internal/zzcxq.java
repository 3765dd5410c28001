package com.google.android.gms.internal;

// Stand-in for the missing Play services (Tag Manager) script function base class zzcxq.
public abstract class zzcxq {
    protected abstract dp a(zzcwa scope, dp... args);
}
