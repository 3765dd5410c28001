package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

// Stand-in for the missing Play services client base zzz: binds to the Play services app's service by the
// subclass's start action (pa), wraps its binder (g) and tells the listeners. Where no Play services app
// is installed, as on this machine, the binding fails and the failure listener is told (code 1, service missing).
// Within a connecting GoogleApiClient the binding is asked for with a(zzj) and its outcome goes to that listener;
// a(zzal, Set) then reports the client connected, or failed when it holds no service.
public abstract class zzz implements Api.zze {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private final Context context;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private final GoogleApiClient.OnConnectionFailedListener failedListener;
    private final zzq settings;
    private IInterface service;
    private boolean bound;
    private zzj bindingListener;
    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder binder) {
            a(0, binder, null, 0);
            zzj listener = bindingListener;
            bindingListener = null;
            if (listener != null) {
                listener.d(new ConnectionResult(0, null));
            } else if (callbacks != null) {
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
        this.settings = settings;
    }

    protected abstract IInterface g(IBinder binder);

    protected abstract String pa();

    protected abstract String pb();

    public final Context getContext() {
        return this.context;
    }

    public final void connect() {
        if (!bind() && this.failedListener != null) {
            this.failedListener.a(new ConnectionResult(1, null));
        }
    }

    private boolean bind() {
        Intent intent = new Intent(pa()).setPackage(GMS_PACKAGE);
        this.bound = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        return this.bound;
    }

    public final void a(zzj listener) {
        this.bindingListener = listener;
        if (!bind()) {
            this.bindingListener = null;
            listener.d(new ConnectionResult(1, null));
        }
    }

    public void a(zzal account, Set scopes) {
        if (this.service != null) {
            if (this.callbacks != null) {
                this.callbacks.q(null);
            }
        } else if (this.failedListener != null) {
            this.failedListener.a(new ConnectionResult(1, null));
        }
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public void disconnect() {
        this.bindingListener = null;
        this.service = null;
        if (this.bound) {
            this.bound = false;
            this.context.unbindService(this.connection);
        }
    }

    // It binds the Play services app's service.
    public boolean tm() {
        return true;
    }

    public boolean tl() {
        return false;
    }

    // The service is connected (result code, its binder, the bundle it sent - none here -, start id): keep it.
    protected void a(int resultCode, IBinder binder, Bundle bundle, int startServiceId) {
        this.service = g(binder);
    }

    // Extras the client asks its service with; the stand-in sends no request, so nothing reads them.
    protected Bundle op() {
        return new Bundle();
    }

    // A flag a client may set (the Drive client does); nothing here reads it.
    public boolean ul() {
        return false;
    }

    public final zzq uC() {
        return this.settings;
    }

    public final IInterface uk() {
        if (this.service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return this.service;
    }
}
