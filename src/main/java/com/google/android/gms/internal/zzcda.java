/*
 * Client-side proxy for the location manager service. Each method obtains a parcel that already
 * carries the interface token, writes its arguments in a fixed order and sends them under a
 * numeric transaction code. Void methods use transactAndReadExceptionReturnVoid. eW and eX use
 * transactAndReadException, read a Parcelable from the reply and recycle that reply before
 * returning. The write order and the codes must match what the service reads, so reordering the
 * writes or changing a code breaks the call.
 */
package com.google.android.gms.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationSettingsRequest;

public final class zzcda extends RemoteProxy implements zzccz {
  /**
   * Package-private constructor: instances are made inside this package from a service IBinder and
   * are bound to the fixed interface descriptor.
   */
  zzcda(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void a(long duration, boolean flag, PendingIntent pendingIntent) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    // Code 5 payload, in this order: the long duration, a boolean, then the PendingIntent.
    obtainParcel.writeLong(duration);
    ParcelUtil.writeBoolean(obtainParcel, true);
    ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
    transactAndReadExceptionReturnVoid(5, obtainParcel);
  }

  @Override
  public final void a(zzccu resultCallback) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    // The callback is written as a strong binder so the service can later call back into this
    // process; transaction code 67.
    ParcelUtil.writeStrongInterface(obtainParcel, resultCallback);
    transactAndReadExceptionReturnVoid(67, obtainParcel);
  }

  @Override
  public final void a(zzcdp locationRequestUpdate) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeParcelable(obtainParcel, locationRequestUpdate);
    // Code 59 carries a whole zzcdp, which zzcdd builds to bundle a request with its listener,
    // callback or PendingIntent and an optional result-callback binder.
    transactAndReadExceptionReturnVoid(59, obtainParcel);
  }

  @Override
  public final void a(GeofencingRequest geofencingRequest,
      PendingIntent pendingIntent, zzccx geofencerCallbacks) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    // Code 57 order: the geofencing request, the PendingIntent, then the geofencer callback
    // binder.
    ParcelUtil.writeParcelable(obtainParcel, geofencingRequest);
    ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
    ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallbacks);
    transactAndReadExceptionReturnVoid(57, obtainParcel);
  }

  @Override
  public final void a(LocationSettingsRequest locationSettingsRequest,
      zzcdb settingsCallbacks, String packageName) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeParcelable(obtainParcel, locationSettingsRequest);
    ParcelUtil.writeStrongInterface(obtainParcel, settingsCallbacks);
    // The package name is written last, after the settings callback binder; code 63.
    obtainParcel.writeString(packageName);
    transactAndReadExceptionReturnVoid(63, obtainParcel);
  }

  @Override
  public final void a(com.google.android.gms.location.zzaa geofenceRequest, zzccx geofencerCallbacks) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeParcelable(obtainParcel, geofenceRequest);
    ParcelUtil.writeStrongInterface(obtainParcel, geofencerCallbacks);
    // Code 74: the zzaa request followed by the geofencer callback binder.
    transactAndReadExceptionReturnVoid(74, obtainParcel);
  }

  @Override
  public final void bv(boolean enabled) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeBoolean(obtainParcel, enabled);
    // Code 12 sends only the boolean, and zzcdd records the same value once this call returns.
    transactAndReadExceptionReturnVoid(12, obtainParcel);
  }

  @Override
  public final void c(Location location) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeParcelable(obtainParcel, location);
    // Code 13 carries the Location as its only argument.
    transactAndReadExceptionReturnVoid(13, obtainParcel);
  }

  @Override
  public final void d(PendingIntent pendingIntent) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    ParcelUtil.writeParcelable(obtainParcel, pendingIntent);
    // Code 6 carries a lone PendingIntent.
    transactAndReadExceptionReturnVoid(6, obtainParcel);
  }

  @Override
  public final Location eW(String packageName) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    obtainParcel.writeString(packageName);
    // Code 21 returns a reply parcel. The Location is read from it before recycle, because a
    // recycled parcel must not be read again.
    Parcel transactForResult = transactAndReadException(21, obtainParcel);
    Location location = (Location) ParcelUtil.createParcelable(transactForResult, Location.CREATOR);
    transactForResult.recycle();
    return location;
  }

  @Override
  public final LocationAvailability eX(String packageName) {
    Parcel obtainParcel = obtainAndWriteInterfaceToken();
    obtainParcel.writeString(packageName);
    Parcel transactForResult = transactAndReadException(34, obtainParcel);
    // Code 34 works like eW, but the reply holds a LocationAvailability.
    LocationAvailability locationAvailability = (LocationAvailability) ParcelUtil.createParcelable(transactForResult, LocationAvailability.CREATOR);
    transactForResult.recycle();
    return locationAvailability;
  }
}
