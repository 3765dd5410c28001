package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzq;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

// Stand-in for the missing Play services controller zzbcx of a GoogleApiClient's states: it holds the
// client (bFW, which is also told of connected, failed and suspended: bHI), the clients by key (bHp), the
// result recorded for each api (bHE) and the priority of the failure (bHH). Pp starts connecting, Pq makes
// it connected, j disconnected; a runs a step on the looper thread, b throws an error there.
public final class zzbcx {
    final zzbcp bFW;
    final zzbcp bHI;
    final Map<Api.zzc, Api.zze> bHp;
    final Map<Api.zzc, ConnectionResult> bHE = new HashMap<Api.zzc, ConnectionResult>();
    int bHH;
    final Lock lock;
    volatile zzbcw state;
    private final Context context;
    private final Handler handler;
    private final com.google.android.gms.common.zze availability;
    private final zzq settings;
    private final Map optionalApis;
    private final Api.zza signInBuilder;

    public zzbcx(Context context, zzbcp client, Lock lock, Looper looper, com.google.android.gms.common.zze availability,
                 Map<Api.zzc, Api.zze> clients, zzq settings, Map optionalApis, Api.zza signInBuilder) {
        this.context = context;
        this.bFW = client;
        this.bHI = client;
        this.lock = lock;
        this.handler = new Handler(looper);
        this.availability = availability;
        this.bHp = clients;
        this.settings = settings;
        this.optionalApis = optionalApis;
        this.signInBuilder = signInBuilder;
        this.state = new zzbco(this);
    }

    final void j(ConnectionResult result) {
        enter(new zzbco(this));
    }

    final void Pp() {
        enter(new zzbcd(this, this.settings, this.optionalApis, this.availability, this.signInBuilder, this.lock, this.context));
    }

    final void Pq() {
        enter(new zzbca(this));
    }

    private void enter(zzbcw next) {
        this.lock.lock();
        try {
            this.state = next;
            next.begin();
        } finally {
            this.lock.unlock();
        }
    }

    final void a(final zzbcy step) {
        this.handler.post(new Runnable() {
            public void run() {
                step.b(zzbcx.this);
            }
        });
    }

    final void b(final RuntimeException error) {
        this.handler.post(new Runnable() {
            public void run() {
                throw error;
            }
        });
    }
}
