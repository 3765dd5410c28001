package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcmn (IAdvertisingCallback (legacy)).
public abstract class zzcmn extends RemoteStub {
    public abstract void a(zzcoi value);

    public abstract void a(zzcnq value);
}
