package com.google.android.gms.location;

import com.google.android.gms.internal.RemoteStub;

// Stand-in for the missing Play services Location Binder callback base zzk (ILocationCallback).
public abstract class zzk extends RemoteStub implements zzj {
    public abstract void a(LocationAvailability availability);

    public abstract void a(LocationResult result);
}
