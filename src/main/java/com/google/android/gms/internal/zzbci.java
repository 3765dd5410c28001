/*
 * Task that feeds a ConnectionResult with code 16 to one binding listener, so that api's step-0
 * callback still arrives and is counted.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzj;

final class zzbci
  extends zzbcy
{
  private zzj bHe;
  
  zzbci(zzbcg step, zzbcw state, zzj listener)
  {
    super(state);
    bHe = listener;
  }
  
  @Override
  public final void Pd()
  {
    bHe.d(new ConnectionResult(16, null));
  }
}
