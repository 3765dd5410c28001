/*
 * Sends the single item alW through the same ahP call as a whole item array, under the player's
 * mLock. ahQ is bound to amk only while the call runs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzan
  extends RemoteMediaPlayer.zzb
{
  private GoogleApiClient amk;
  private JSONObject alx;
  private MediaQueueItem alW;
  private RemoteMediaPlayer ahX;
  private long alT;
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
      // Set before the send and reset to null in finally, so another command holding the lock
      // later never sees this client.
      this.ahX.ahQ.d(this.amk);
      try
      {
        // The one item is wrapped in a one-element array. The arguments after alV are 0, 0 and
        // then alT.
        this.ahX.ahP.a(this.ahY, new MediaQueueItem[] { this.alW }, this.alV, 0, 0, this.alT, this.alx);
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
