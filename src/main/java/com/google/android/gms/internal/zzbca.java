/*
 * Implements zzbcw for the phase where the clients are already connected. Calls from d and e run
 * straight on their client. The flag bGL marks a deferred disconnect. While bFW.Pn() is true,
 * disconnect sets bGL, calls PT on each entry of bFW.bHu and returns false; Pc later releases
 * bFW.bHv and runs disconnect again. connect clears the flag and hands a zzbcc task to bGK.a. A
 * DeadObjectException in e hands a zzbcb task to bGK.a instead.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbo;
import com.google.android.gms.common.internal.zzbx;

import java.util.Set;

public final class zzbca
  implements zzbcw
{
  private boolean bGL = false;
  final zzbcx bGK;
  
  public zzbca(zzbcx controller)
  {
    bGK = controller;
  }
  
  final void Pc()
  {
    // Pc only acts while a disconnect is deferred. Clearing bGL first lets the disconnect call
    // below go ahead instead of returning false.
    if (bGL)
    {
      bGL = false;
      bGK.bFW.bHv.release();
      disconnect();
    }
  }
  
  @Override
  public final void a(ConnectionResult result, Api api, boolean optional) {}
  
  @Override
  public final void begin() {}
  
  @Override
  public final void cJ(int cause)
  {
    bGK.j(null);
    // Passes the current bGL, so the receiver learns whether a disconnect was deferred at the time
    // of suspension.
    bGK.bHI.r(cause, bGL);
  }
  
  @Override
  public final void connect()
  {
    if (bGL)
    {
      bGL = false;
      bGK.a(new zzbcc(this, this));
    }
  }
  
  @Override
  public final zzbay d(zzbay call)
  {
    return e(call);
  }
  
  @Override
  public final boolean disconnect()
  {
    // A second disconnect while one is already deferred returns false without deferring again.
    if (bGL) {
      return false;
    }
    if (bGK.bFW.Pn())
    {
      // Disconnect is deferred until the pending work has been released.
      bGL = true;
      for (zzbes pending : (Set<zzbes>) bGK.bFW.bHu) {
        pending.PT();
      }
      return false;
    }
    bGK.j(null);
    return true;
  }
  
  @Override
  public final zzbay e(zzbay call)
  {
    try
    {
      bGK.bFW.bHv.b(call);
      zzbcp apiClient = bGK.bFW;
      Api.zzc clientKey = call.tk();
      Api.zze client = (Api.zze)apiClient.bHp.get(clientKey);
      zzbo.s(client, "Appropriate Api was not requested.");
      // If the client is disconnected and its key has a result recorded in bHE, the call fails
      // with status 17 and is never run.
      if ((!client.isConnected()) && (bGK.bHE.containsKey(call.tk())))
      {
        call.I(new Status(17));
      }
      else
      {
        // A zzbx client is handed to the call as null.
        if ((client instanceof zzbx)) {
          client = null;
        }
        call.b(client);
      }
    }
    catch (DeadObjectException e)
    {
      bGK.a(new zzbcb(this, this));
    }
    return call;
  }
  
  @Override
  public final void q(Bundle bundle) {}
}
