package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzz;

// Stand-in for the missing Play services Fitness client zzbvg of the recording API: a Play services client (zzz)
// whose service binder (uk, a zzbwr) the recording operations call.
public abstract class zzbvg extends zzz {
    protected zzbvg(Context context, Looper looper, int apiId, zzq settings,
                    GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, apiId, settings, callbacks, failedListener);
    }
}
