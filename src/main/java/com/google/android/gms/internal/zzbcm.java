/*
 * Callbacks for the sign-in client built in zzbcd.begin. When that client connects, it requests
 * the sign-in response through a zzbck. On failure, under the shared lock, it skips sign-in with
 * Ph and Pf when h allows it; otherwise it fails the connection with i.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class zzbcm
  implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
  private zzbcd bGZ;
  
  zzbcm(zzbcd owner)
  {
    bGZ = owner;
  }
  
  @Override
  public final void a(ConnectionResult result)
  {
    bGZ.bGg.lock();
    try
    {
      if (bGZ.h(result))
      {
        bGZ.Ph();
        bGZ.Pf();
      }
      else
      {
        bGZ.i(result);
      }
    }
    finally
    {
      bGZ.bGg.unlock();
    }
  }
  
  @Override
  public final void cJ(int cause) {}
  
  @Override
  public final void q(Bundle bundle)
  {
    bGZ.bGS.a(new zzbck(bGZ));
  }
}
