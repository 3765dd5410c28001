/*
 * Passes four callbacks of zzayq straight through to the RemoteMediaPlayer given at construction.
 */
package com.google.android.gms.cast;

import com.google.android.gms.internal.zzayq;

final class zzai
  implements zzayq
{
  private RemoteMediaPlayer ahX;
  
  zzai(RemoteMediaPlayer player)
  {
    this.ahX = player;
  }
  
  @Override
  public final void qI()
  {
    this.ahX.qI();
  }
  
  @Override
  public final void qJ()
  {
    this.ahX.qJ();
  }
  
  @Override
  public final void qK()
  {
    this.ahX.qK();
  }
  
  @Override
  public final void qL()
  {
    this.ahX.qL();
  }
  
  /**
   * sv has an empty body, so this callback has no effect on the player.
   */
  @Override
  public final void sv() {}
}
