package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

// Stand-in for the missing Play services GoogleApiClient zzbcp: its clients by key (bHp), the scopes they
// got (bHq), calls queued until it connects (bGs), calls run (bHv), pending work that holds off a
// disconnect (bHu, Pn), a dump for the log (Po). It tells its listeners when it has connected (F), failed
// (g) or been suspended (r).
public final class zzbcp extends GoogleApiClient {
    final Map<Api.zzc, Api.zze> bHp;
    Set bHq = Collections.emptySet();
    final Queue<zzbay> bGs = new LinkedList<zzbay>();
    final Set<zzbes> bHu = Collections.synchronizedSet(new HashSet<zzbes>());
    final Calls bHv = new Calls();
    private final Looper looper;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;

    public zzbcp(Looper looper, Map<Api.zzc, Api.zze> clients, GoogleApiClient.ConnectionCallbacks callbacks,
                 GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.looper = looper;
        this.bHp = clients;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    final boolean Pn() {
        return !this.bHu.isEmpty();
    }

    final String Po() {
        return "GoogleApiClient{clients=" + this.bHp.keySet() + ", queued calls=" + this.bGs.size()
                + ", calls run=" + this.bHv.calls.size() + ", pending=" + this.bHu.size() + "}";
    }

    final void F(Bundle bundle) {
        this.callbacks.q(bundle);
    }

    final void g(ConnectionResult result) {
        this.failedListener.a(result);
    }

    // postponed: a disconnect was waiting for pending work when the connection was suspended.
    final void r(int cause, boolean postponed) {
        this.callbacks.cJ(cause);
    }

    // The calls run on the connected clients, kept until they are released.
    static final class Calls {
        private final Set<zzbay> calls = Collections.synchronizedSet(new HashSet<zzbay>());

        final void b(zzbay call) {
            this.calls.add(call);
        }

        final void release() {
            this.calls.clear();
        }
    }
}
