/*
 * Runs a config call against a connected client: a(Api.zzb) casts the client to zzbht and passes
 * its context and its uk() result, cast to zzbie, to the subclass's a(Context, zzbie).
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

abstract class zzbho extends zzbay {
    protected abstract void a(Context context, zzbie service);

    protected zzbho() {
        super(null, null);
    }

    @Override
    public final void bk(Object result) {
        super.b((Result) result);
    }

    @Override
    protected final void a(Api.zzb client) {
        zzbht configClient = (zzbht) client;
        a(configClient.getContext(), (zzbie) configClient.uk());
    }
}
