/*
 * Task that, when run, passes the stored sign-in response to the owning zzbcd's a(zzctx).
 */
package com.google.android.gms.internal;

final class zzbcl
  extends zzbcy
{
  private zzbcd bHg;
  private zzctx bHh;
  
  zzbcl(zzbck callback, zzbcw state, zzbcd owner, zzctx response)
  {
    super(state);
    bHg = owner;
    bHh = response;
  }
  
  @Override
  public final void Pd()
  {
    bHg.a(bHh);
  }
}
