package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

// Stand-in for the missing Play services client base zzz: binds to the Play services app's service by the
// subclass's start action (pa), wraps its binder (g) and tells the listeners. Where no Play services app
// is installed, as on this machine, the binding fails and the failure listener is told (code 1, service missing).
public abstract class zzz implements Api.zze {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private final Context context;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;
    private IInterface service;
    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = g(binder);
            if (callbacks != null) {
                callbacks.q(null);
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            service = null;
            if (callbacks != null) {
                callbacks.cJ(1);
            }
        }
    };

    protected zzz(Context context, Looper looper, int apiId, zzq settings,
                  GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    protected abstract IInterface g(IBinder binder);

    protected abstract String pa();

    protected abstract String pb();

    public final Context getContext() {
        return this.context;
    }

    public final void connect() {
        Intent intent = new Intent(pa()).setPackage(GMS_PACKAGE);
        if (!this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE) && this.failedListener != null) {
            this.failedListener.a(new ConnectionResult(1, null));
        }
    }

    public final IInterface uk() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
