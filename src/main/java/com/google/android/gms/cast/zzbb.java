package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzbb extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;
    private long aly;
    private int alz;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The lock keeps the attached client paired with this send.
        synchronized (this.ahX.mLock) {
            // Attached only for this call; the finally block always clears it.
            this.ahX.ahQ.d(this.amk);
            try {
                // The long and int values are passed unchanged; nothing is range-checked here.
                this.ahX.ahP.a(this.ahY, this.aly, this.alz, this.alx);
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
