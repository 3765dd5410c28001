/*
 * Sends the items alX and the JSON alx through the player's ahP, with every other argument fixed.
 * It holds the player's mLock, and ahQ is bound to amk only while the call runs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzao
  extends RemoteMediaPlayer.zzb
{
  private GoogleApiClient amk;
  private JSONObject alx;
  private MediaQueueItem[] alX;
  private RemoteMediaPlayer ahX;
  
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
      // Reset to null in finally, even after the return on success.
      this.ahX.ahQ.d(this.amk);
      try
      {
        // This overload takes the items third. It is preceded by 0 and -1L and followed by 0, null
        // and alx.
        this.ahX.ahP.a(this.ahY, 0, -1L, this.alX, 0, null, this.alx);
        return;
      }
      catch (IOException e)
      {
        // Both IOException and zzayr pass c's result for status 2100 to b rather than rethrowing.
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
