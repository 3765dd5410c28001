package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcnj (IResultListener: a status code).
public abstract class zzcnj extends RemoteStub {
    public abstract void eR(int value);
}
