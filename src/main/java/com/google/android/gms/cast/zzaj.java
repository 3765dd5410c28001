/*
 * Sends the track ids in alO through the player's ahP, under the player's mLock. ahQ is bound to
 * the client amk only while that send runs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

final class zzaj
  extends RemoteMediaPlayer.zzb
{
  private GoogleApiClient amk;
  private RemoteMediaPlayer ahX;
  private long[] alO;
  
  @Override
  protected final void a(Api.zzb client)
  {
    // Narrows the framework's client type to zzaxx; any other type would throw ClassCastException
    // here.
    a((zzaxx)client);
  }
  
  @Override
  protected final void a(zzaxx client)
  {
    synchronized (this.ahX.mLock)
    {
      // This is set before the send and reset to null in finally, even after the early return.
      // Holding mLock keeps another command from swapping in its own client between the set and
      // the reset.
      this.ahX.ahQ.d(this.amk);
      try
      {
        this.ahX.ahP.a(this.ahY, this.alO);
        return;
      }
      catch (IOException e)
      {
        // Both failure types pass c's result for status 2100 to b instead of rethrowing.
        b((RemoteMediaPlayer.MediaChannelResult)c(new Status(2100)));
        return;
      }
      catch (zzayr e)
      {
        b((RemoteMediaPlayer.MediaChannelResult)c(new Status(2100)));
      }
      finally
      {
        this.ahX.ahQ.d(null);
      }
    }
  }
}
