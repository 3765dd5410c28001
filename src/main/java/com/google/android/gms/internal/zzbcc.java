/*
 * Task that, when run, calls bHI.F with a null bundle on its zzbca's controller.
 */
package com.google.android.gms.internal;

final class zzbcc
  extends zzbcy
{
  private zzbca bGM;
  
  zzbcc(zzbca owner, zzbcw state)
  {
    super(state);
    bGM = owner;
  }
  
  @Override
  public final void Pd()
  {
    bGM.bGK.bHI.F(null);
  }
}
