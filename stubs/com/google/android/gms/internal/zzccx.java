package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.os.IInterface;

// Stand-in for the missing Play services interface zzccx (IGeofencerCallbacks): geofences added (a) or
// removed by id (b) or by intent (a), each with its status code.
public interface zzccx extends IInterface {
    void a(int statusCode, String[] geofenceRequestIds);

    void b(int statusCode, String[] geofenceRequestIds);

    void a(int statusCode, PendingIntent pendingIntent);
}
