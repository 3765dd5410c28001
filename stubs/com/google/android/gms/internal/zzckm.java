package com.google.android.gms.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.nearby.connection.Payload;

// Stand-in for the missing Play services Nearby Connections client zzckm: a Play services client (zzz) whose
// service (uk, a zzcnd) the Connections operations call. Action and descriptor follow the pattern of the
// config client zzbht; only a service in this process is understood (no wire protocol is known), so with no
// Play services app, as here, the binding fails and the failure listener is told. No API id is known (0; zzz reads none).
public final class zzckm extends zzz {
    private static final String DESCRIPTOR = "com.google.android.gms.nearby.connection.internal.INearbyConnectionService";

    public zzckm(Context context, Looper looper, zzq settings, GoogleApiClient.ConnectionCallbacks callbacks,
                 GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 0, settings, callbacks, listener);
    }

    @Override
    protected final IInterface g(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzcnd ? local : null;
    }

    @Override
    protected final String pb() {
        return DESCRIPTOR;
    }

    @Override
    protected final String pa() {
        return "com.google.android.gms.nearby.connection.START";
    }

    public final void a(zzbaz resultHolder, String[] endpointIds, Payload payload, boolean reliable) {
        ((zzcnd) uk()).a(resultHolder, endpointIds, payload, reliable);
    }

    public final void j(zzbaz resultHolder, String endpointId) {
        ((zzcnd) uk()).j(resultHolder, endpointId);
    }
}
