package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzaa;

// Stand-in for the missing Play services location client zzcdj: a Play services client (zzz) whose service
// binder (uk, a zzccz) the location calls use; location updates go through its listener bookkeeping (zzcdd),
// geofence calls straight to the service, which tells their status to the call (zzbaz).
public abstract class zzcdj extends zzz implements zzcdt {
    private final zzcdd locations;

    protected zzcdj(Context context, Looper looper, int apiId, zzq settings,
                    GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, apiId, settings, callbacks, failedListener);
        this.locations = new zzcdd(context, this);
    }

    // uk throws while the client is not connected.
    public final void uj() {
        uk();
    }

    public final void a(LocationRequest request, zzbdw listenerSource, zzccu resultCallback) {
        this.locations.a(request, listenerSource, resultCallback);
    }

    public final void a(zzcdn request, zzbdw callbackSource, zzccu resultCallback) {
        this.locations.a(request, callbackSource, resultCallback);
    }

    public final void a(LocationRequest request, PendingIntent pendingIntent, zzccu resultCallback) {
        this.locations.a(request, pendingIntent, resultCallback);
    }

    public final void a(zzbdy listenerKey, zzccu resultCallback) {
        this.locations.a(listenerKey, resultCallback);
    }

    public final void b(zzbdy callbackKey, zzccu resultCallback) {
        this.locations.b(callbackKey, resultCallback);
    }

    public final void a(PendingIntent pendingIntent, zzccu resultCallback) {
        this.locations.a(pendingIntent, resultCallback);
    }

    public final void a(zzccu resultCallback) {
        this.locations.a(resultCallback);
    }

    public final void bv(boolean enabled) {
        this.locations.bv(enabled);
    }

    public final void c(Location location) {
        this.locations.c(location);
    }

    public final void a(GeofencingRequest request, PendingIntent pendingIntent, zzbaz result) {
        uj();
        ((zzccz) uk()).a(request, pendingIntent, new GeofencerCallbacks(result));
    }

    public final void a(zzaa request, zzbaz result) {
        uj();
        ((zzccz) uk()).a(request, new GeofencerCallbacks(result));
    }

    // Hands the status code of a geofence call to the call.
    private static final class GeofencerCallbacks extends zzccy {
        private final zzbaz result;

        GeofencerCallbacks(zzbaz result) {
            this.result = result;
        }

        public final void a(int statusCode, String[] geofenceRequestIds) {
            this.result.bk(new Status(statusCode));
        }

        public final void b(int statusCode, String[] geofenceRequestIds) {
            this.result.bk(new Status(statusCode));
        }

        public final void a(int statusCode, PendingIntent pendingIntent) {
            this.result.bk(new Status(statusCode));
        }
    }
}
