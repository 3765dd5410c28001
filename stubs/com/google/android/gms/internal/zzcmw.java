package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcmw (IConnectionResponseListener (legacy)).
public abstract class zzcmw extends RemoteStub {
    public abstract void a(zzcns value);
}
