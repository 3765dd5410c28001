/*
 * Remote interface of the location manager service, which zzcda implements as a binder proxy. It
 * covers geofencing requests, location settings checks, a boolean toggle (bv), pushing a Location
 * (c), per-package last-location and availability lookups, and requests bundled in a zzcdp.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;

public interface zzccz extends IInterface {
    void a(GeofencingRequest request, PendingIntent pendingIntent, zzccx callback);

    void a(LocationSettingsRequest request, zzcdb callback, String packageName);

    void a(com.google.android.gms.location.zzaa request, zzccx callback);

    void bv(boolean enabled);

    void c(Location location);

    void d(PendingIntent pendingIntent);

    Location eW(String packageName);

    LocationAvailability eX(String packageName);

    void a(long duration, boolean flag, PendingIntent pendingIntent);

    void a(zzccu callback);

    void a(zzcdp request);
}
