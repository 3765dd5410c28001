/*
 * Sends the items alU with alV, fixed values 0, -1 and -1L, and the JSON alx through the player's
 * ahP. It holds the player's mLock, with ahQ bound to amk only for the send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzam
  extends RemoteMediaPlayer.zzb
{
  private GoogleApiClient amk;
  private JSONObject alx;
  private MediaQueueItem[] alU;
  private RemoteMediaPlayer ahX;
  private int alV;
  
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
      // Bound before the send and reset to null in finally, including after the early return.
      this.ahX.ahQ.d(this.amk);
      try
      {
        // Only the items, alV and alx vary; the remaining three arguments are fixed for this
        // command.
        this.ahX.ahP.a(this.ahY, this.alU, this.alV, 0, -1, -1L, this.alx);
        return;
      }
      catch (IOException e)
      {
        // Both failure types hand c's result for status 2100 to b instead of rethrowing.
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
