/*
 * Task that reports suspension cause 1 to its zzbca through cJ when run.
 */
package com.google.android.gms.internal;

final class zzbcb
  extends zzbcy
{
  private zzbca bGM;
  
  zzbcb(zzbca owner, zzbcw state)
  {
    super(state);
    bGM = owner;
  }
  
  @Override
  public final void Pd()
  {
    bGM.cJ(1);
  }
}
