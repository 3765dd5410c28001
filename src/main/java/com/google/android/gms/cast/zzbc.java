package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzbc extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;
    private double alA;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Held for the full attach, send and clear sequence.
        synchronized (this.ahX.mLock) {
            // Attached only for the send; the finally block always clears it.
            this.ahX.ahQ.d(this.amk);
            try {
                // The double is not checked here, so any rejection of the value must come from
                // this call.
                this.ahX.ahP.a(this.ahY, this.alA, this.alx);
            } catch (IllegalArgumentException e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (IOException e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
