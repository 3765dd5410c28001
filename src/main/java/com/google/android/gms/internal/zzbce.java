/*
 * Background task, run by Pg, that calls zze.at with the owning zzbcd's context.
 */
package com.google.android.gms.internal;

final class zzbce
  implements Runnable
{
  private zzbcd bGZ;
  
  zzbce(zzbcd owner)
  {
    bGZ = owner;
  }
  
  @Override
  public final void run()
  {
    com.google.android.gms.common.zze.at(bGZ.mContext);
  }
}
