package com.google.android.gms.internal;

// Stand-in for the missing Play services Nearby Connections Binder callback base zzcng (IPayloadListener).
public abstract class zzcng extends RemoteStub {
    public abstract void a(zzcoc value);

    public abstract void a(zzcoe value);
}
