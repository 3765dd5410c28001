package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzav extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int amd;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The index lookup and the send run under one lock, so the queue cannot change between
        // them.
        synchronized (this.ahX.mLock) {
            // An item id that cG does not find (-1) is not sent at all. The operation succeeds at
            // once with status 0, so the call does nothing and reports no error.
            if (this.ahX.cG(this.amd) == -1) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(0)));
            } else {
                // The client is attached only on the sending path and always cleared in the
                // finally block.
                this.ahX.ahQ.d(this.amk);
                try {
                    // The single id is wrapped in a one-element array.
                    this.ahX.ahP.a(this.ahY, new int[]{this.amd}, this.alx);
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
