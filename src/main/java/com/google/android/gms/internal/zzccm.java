/*
 * Base of the location operations. c returns the given Status itself as the result, which works
 * because Status implements Result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;

abstract class zzccm extends LocationServices.zza {
  @Override
  public final Result c(Status status) {
    return status;
  }
}
