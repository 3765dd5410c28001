/*
 * Implements zzbcw for the disconnected phase. begin disconnects every client and empties bFW.bHq,
 * and connect hands off to bGK.Pp. Calls from d are queued in bFW.bGs, calls from e throw, and
 * disconnect returns true with nothing to do. The callback methods a, cJ and q ignore their input.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.util.Collection;
import java.util.Collections;

public final class zzbco
  implements zzbcw
{
  private final zzbcx bGK;
  
  public zzbco(zzbcx controller)
  {
    bGK = controller;
  }
  
  @Override
  public final void a(ConnectionResult result, Api api, boolean optional) {}
  
  @Override
  public final void begin()
  {
    for (Api.zze client : (Collection<Api.zze>)bGK.bHp.values()) {
      client.disconnect();
    }
    bGK.bFW.bHq = Collections.emptySet();
  }
  
  @Override
  public final void cJ(int cause) {}
  
  @Override
  public final void connect()
  {
    bGK.Pp();
  }
  
  @Override
  public final zzbay d(zzbay call)
  {
    bGK.bFW.bGs.add(call);
    return call;
  }
  
  @Override
  public final boolean disconnect()
  {
    return true;
  }
  
  @Override
  public final zzbay e(zzbay call)
  {
    throw new IllegalStateException("GoogleApiClient is not connected yet.");
  }
  
  @Override
  public final void q(Bundle bundle) {}
}
