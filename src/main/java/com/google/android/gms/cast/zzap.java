package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzap extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int[] alY;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The lock serializes this request with other work on the same player, so the client set
        // below cannot be swapped mid-send.
        synchronized (this.ahX.mLock) {
            // The client is attached only for this send and is always cleared in the finally
            // block, even when sending throws.
            this.ahX.ahQ.d(this.amk);
            try {
                this.ahX.ahP.a(this.ahY, this.alY, this.alx);
            } catch (IOException e) {
                // A send failure completes this operation at once with status 2100 instead of
                // waiting for a reply.
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                // Clearing the client keeps it from staying attached after this request.
                this.ahX.ahQ.d(null);
            }
        }
    }
}
