package com.google.android.gms.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services base zzbay of an API call: it runs on a client (a) and keeps the
// first result it is given (b); c makes the result for a failure status. tk is the key of the client it
// runs on, b(client) runs it there, I fails it with a status.
public abstract class zzbay implements zzbaz {
    private Result result;
    private final Api.zzc clientKey;

    protected zzbay(Api.zzc clientKey, GoogleApiClient client) {
        this.clientKey = clientKey;
    }

    public final Api.zzc tk() {
        return this.clientKey;
    }

    public final void b(Api.zzb client) throws DeadObjectException {
        a(client);
    }

    public final void I(Status status) {
        b(c(status));
    }

    protected abstract void a(Api.zzb client);

    protected abstract Result c(Status status);

    public void bk(Object result) {
        b((Result) result);
    }

    public final synchronized void b(Result result) {
        if (this.result == null) {
            this.result = result;
        }
    }
}
