/*
 * Per-api listener for the step-0 service-binding result. It holds its zzbcd weakly and ignores
 * results once the owner is gone. Otherwise, under the owner's lock, it checks that step 0 is
 * current, records any failure with the api and its optional flag, and calls Pf once every
 * expected callback is in.
 */
package com.google.android.gms.internal;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.common.internal.zzj;

import java.lang.ref.WeakReference;

final class zzbcf
  implements zzj
{
  private final WeakReference<zzbcd> bHa;
  private final Api amV;
  /**
   * Optional flag of the api; zzbcg reads it to pick its checks.
   */
  final boolean bFU;
  
  public zzbcf(zzbcd owner, Api api, boolean optional)
  {
    bHa = new WeakReference<>(owner);
    amV = api;
    bFU = optional;
  }
  
  @Override
  public final void d(ConnectionResult result)
  {
    zzbcd owner = bHa.get();
    if (owner == null) {
      return;
    }
    zzbo.a(Looper.myLooper() == owner.bGK.bFW.getLooper(), "onReportServiceBinding must be called on the GoogleApiClient handler thread");
    owner.bGg.lock();
    try
    {
      if (!owner.eE(0)) {
        return;
      }
      if (!result.te()) {
        owner.b(result, amV, bFU);
      }
      if (owner.Pe()) {
        owner.Pf();
      }
    }
    finally
    {
      owner.bGg.unlock();
    }
  }
}
