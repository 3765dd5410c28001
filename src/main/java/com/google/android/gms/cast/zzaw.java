package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzaw extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int amd;
    private RemoteMediaPlayer ahX;
    private long alT;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Lookup and send happen under one lock, so the index cannot become stale before sending.
        synchronized (this.ahX.mLock) {
            // An id that is not found (-1) skips the send and reports success with status 0, not
            // an error.
            if (this.ahX.cG(this.amd) == -1) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(0)));
            } else {
                // The client is attached only when a request is actually sent, and always cleared
                // in the finally block.
                this.ahX.ahQ.d(this.amk);
                try {
                    // The id and the long value are passed through; the remaining arguments are
                    // fixed: null, 0, null.
                    this.ahX.ahP.a(this.ahY, this.amd, this.alT, null, 0, null, this.alx);
                } catch (IOException e) {
                    // Both caught failures end with status 2100.
                    b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
                } catch (zzayr e) {
                    b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
                } finally {
                    this.ahX.ahQ.d(null);
                }
            }
        }
    }
}
