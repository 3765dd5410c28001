package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services Drive Binder callback base zzbkt: the service answers a call with one
// response (a) or a failure status (u); a callback takes the kinds of answer its call gets and ignores others.
public abstract class zzbkt extends RemoteStub {

    public void a(zzbpl response) {
    }

    public void a(zzbpn response) {
    }

    public void a(zzbpq response) {
    }

    public abstract void u(Status status);
}
