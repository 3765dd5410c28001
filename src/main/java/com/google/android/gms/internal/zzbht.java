/*
 * Client for the config service. g() turns the service's IBinder into a zzbie and returns null for
 * a null binder. pb() returns the interface descriptor that g() also checks, and pa() returns the
 * start action string.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzz;

public final class zzbht extends zzz {
    public zzbht(Context context, Looper looper, zzq settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 64, settings, callbacks, listener);
    }

    @Override
    protected final IInterface g(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface yields the in-process implementation when the service lives in this
        // process. Otherwise, the binder is wrapped in a zzbif proxy that marshals each call.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.config.internal.IConfigService");
        return queryLocalInterface instanceof zzbie ? (zzbie) queryLocalInterface : new zzbif(binder);
    }

    @Override
    protected final String pb() {
        return "com.google.android.gms.config.internal.IConfigService";
    }

    @Override
    protected final String pa() {
        return "com.google.android.gms.config.START";
    }
}
