package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

// Stand-in for the missing Play services base zzbay of an API call: it runs on a client (a) and keeps the
// first result it is given (b); c makes the result for a failure status.
public abstract class zzbay implements zzbaz {
    private Result result;

    protected zzbay(Api.zzc clientKey, GoogleApiClient client) {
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
