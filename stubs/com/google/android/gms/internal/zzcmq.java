package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcmq (IConnectionEventListener (legacy)).
public abstract class zzcmq extends RemoteStub {
    public abstract void a(zzcnw value);

    public abstract void a(zzcoc value);

    public abstract void a(zzcoe value);
}
