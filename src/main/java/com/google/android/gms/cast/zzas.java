package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzas extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The lock covers the whole attach, send and clear sequence.
        synchronized (this.ahX.mLock) {
            // Attached only for the send; the finally block always clears it.
            this.ahX.ahQ.d(this.amk);
            try {
                // Same fixed arguments as the sibling request, except the fifth value is 1 instead
                // of -1.
                this.ahX.ahP.a(this.ahY, 0, -1L, null, 1, null, this.alx);
            } catch (IOException e) {
                // Both caught failures map to the same status, 2100.
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
