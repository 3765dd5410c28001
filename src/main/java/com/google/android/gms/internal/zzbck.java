/*
 * Sign-in response listener that holds its zzbcd weakly and drops responses once the owner is
 * gone. Otherwise it wraps the response in a zzbcl task handed to bGK.a.
 */
package com.google.android.gms.internal;

import java.lang.ref.WeakReference;

final class zzbck
  extends zzctp
{
  private final WeakReference<zzbcd> bHa;
  
  zzbck(zzbcd owner)
  {
    bHa = new WeakReference<>(owner);
  }
  
  @Override
  public final void b(zzctx response)
  {
    zzbcd owner = bHa.get();
    if (owner == null) {
      return;
    }
    owner.bGK.a(new zzbcl(this, owner, owner, response));
  }
}
