package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcnm (IStartAdvertisingResultListener).
public abstract class zzcnm extends RemoteStub {
    public abstract void a(zzcog value);
}
