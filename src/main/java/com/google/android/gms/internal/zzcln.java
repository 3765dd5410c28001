/*
 * Builds the API client: a creates a zzckm from the context, looper, settings and the two
 * connection callbacks. The options argument is not passed on.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class zzcln extends Api.zza {
    zzcln() {
        super();
    }

    @Override
    public final Api.zze a(Context context, Looper looper, com.google.android.gms.common.internal.zzq settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        return new zzckm(context, looper, settings, callbacks, listener);
    }
}
