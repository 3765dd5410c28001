/*
 * Task that, when run, fails the connection by passing the availability result found by zzbcg to
 * the owning zzbcd's i.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;

final class zzbch
  extends zzbcy
{
  private zzbcg bHd;
  private ConnectionResult bHc;
  
  zzbch(zzbcg step, zzbcw state, ConnectionResult result)
  {
    super(state);
    bHd = step;
    bHc = result;
  }
  
  @Override
  public final void Pd()
  {
    bHd.bGZ.i(bHc);
  }
}
