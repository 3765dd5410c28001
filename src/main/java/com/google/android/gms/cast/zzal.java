/*
 * Sends the queue items alQ with alR, alS, alT and the JSON alx through the player's ahP, under
 * the player's mLock. ahQ is bound to amk only during the send.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;

import java.io.IOException;

import org.json.JSONObject;

final class zzal
  extends RemoteMediaPlayer.zzb
{
  private GoogleApiClient amk;
  private JSONObject alx;
  private MediaQueueItem[] alQ;
  private RemoteMediaPlayer ahX;
  private long alT;
  private int alS;
  private int alR;
  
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
      // Cleared in finally, so ahQ never keeps amk after this call, whatever happens.
      this.ahX.ahQ.d(this.amk);
      try
      {
        this.ahX.ahP.a(this.ahY, this.alQ, this.alR, this.alS, this.alT, this.alx);
        return;
      }
      catch (IOException e)
      {
        // Only IOException is caught here; any other exception leaves the method after finally has
        // reset ahQ.
        b((RemoteMediaPlayer.MediaChannelResult)c(new Status(2100)));
        return;
      }
      finally
      {
        this.ahX.ahQ.d(null);
      }
    }
  }
}
