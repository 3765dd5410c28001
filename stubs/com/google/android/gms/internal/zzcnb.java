package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcnb (IDiscoveryListener).
public abstract class zzcnb extends RemoteStub {
    public abstract void a(zzcok value);

    public abstract void a(zzcny value);

    public abstract void a(zzcoa value);
}
