package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;

public final class zzcda extends zzed implements zzccz {
  zzcda(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void a(long duration, boolean flag, PendingIntent pendingIntent) {
    // Argument order and transaction codes must match the service exactly, or it misreads the
    // data.
    Parcel obtainParcel = Wt();
    obtainParcel.writeLong(duration);
    // The value written here is always true and does not depend on flag.
    zzef.a(obtainParcel, true);
    zzef.a(obtainParcel, pendingIntent);
    // Sent as a one-way call, so no reply is read.
    b(5, obtainParcel);
  }

  @Override
  public final void a(zzccu resultCallback) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, resultCallback);
    b(67, obtainParcel);
  }

  @Override
  public final void a(zzcdp locationRequestUpdate) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, locationRequestUpdate);
    b(59, obtainParcel);
  }

  @Override
  public final void a(GeofencingRequest geofencingRequest,
      PendingIntent pendingIntent, zzccx geofencerCallbacks) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, geofencingRequest);
    zzef.a(obtainParcel, pendingIntent);
    zzef.a(obtainParcel, geofencerCallbacks);
    b(57, obtainParcel);
  }

  @Override
  public final void a(LocationSettingsRequest locationSettingsRequest,
      zzcdb settingsCallbacks, String packageName) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, locationSettingsRequest);
    zzef.a(obtainParcel, settingsCallbacks);
    obtainParcel.writeString(packageName);
    b(63, obtainParcel);
  }

  @Override
  public final void a(com.google.android.gms.location.zzaa geofenceRequest, zzccx geofencerCallbacks) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, geofenceRequest);
    zzef.a(obtainParcel, geofencerCallbacks);
    b(74, obtainParcel);
  }

  @Override
  public final void bv(boolean enabled) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, enabled);
    b(12, obtainParcel);
  }

  @Override
  public final void c(Location location) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, location);
    b(13, obtainParcel);
  }

  @Override
  public final void d(PendingIntent pendingIntent) {
    Parcel obtainParcel = Wt();
    zzef.a(obtainParcel, pendingIntent);
    b(6, obtainParcel);
  }

  @Override
  public final Location eW(String packageName) {
    Parcel obtainParcel = Wt();
    obtainParcel.writeString(packageName);
    // This is one of the two calls here that waits for a reply parcel.
    Parcel transactForResult = a(21, obtainParcel);
    Location location = (Location) zzef.a(transactForResult, Location.CREATOR);
    // The reply parcel is recycled only after the location has been read from it.
    transactForResult.recycle();
    return location;
  }

  @Override
  public final LocationAvailability eX(String packageName) {
    Parcel obtainParcel = Wt();
    obtainParcel.writeString(packageName);
    Parcel transactForResult = a(34, obtainParcel);
    LocationAvailability locationAvailability = (LocationAvailability) zzef.a(transactForResult, LocationAvailability.CREATOR);
    transactForResult.recycle();
    return locationAvailability;
  }
}
