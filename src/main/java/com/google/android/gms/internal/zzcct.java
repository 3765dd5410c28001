/*
 * Base for the geofence operations. As in zzccm, c returns the incoming Status as the result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

abstract class zzcct extends LocationServices.zza {
  @Override
  public final Result c(Status status) {
    return status;
  }
}
