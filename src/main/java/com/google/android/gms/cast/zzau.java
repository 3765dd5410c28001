package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzau extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int alS;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The lock keeps the attached client tied to this request.
        synchronized (this.ahX.mLock) {
            // Attached only for the send; the finally block always clears it.
            this.ahX.ahQ.d(this.amk);
            try {
                // The only changing value is the boxed int in the sixth slot; the fifth value is 0
                // and the other arguments are fixed.
                this.ahX.ahP.a(this.ahY, 0, -1L, null, 0, Integer.valueOf(this.alS), this.alx);
            } catch (IOException e) {
                // A failed send ends the operation with status 2100.
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
