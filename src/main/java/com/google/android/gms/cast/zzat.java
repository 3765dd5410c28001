package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;

import java.io.IOException;

import org.json.JSONObject;

final class zzat extends RemoteMediaPlayer.zzb {
    private boolean amb;
    private JSONObject alx;
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;
    private long alT;
    private long[] amc;
    private MediaInfo ama;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Held so that the attached client and the send stay paired for this request.
        synchronized (this.ahX.mLock) {
            // Set only for this call and cleared in the finally block on every path.
            this.ahX.ahQ.d(this.amk);
            try {
                // Only IOException is caught here. Any other exception from this call passes
                // through, after the finally block has cleared the client.
                this.ahX.ahP.a(this.ahY, this.ama, this.amb, this.alT, this.amc, this.alx);
            } catch (IOException e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
