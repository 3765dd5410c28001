package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzaq extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private int alV;
    private int[] alZ;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Held for the whole send, so the client attached here belongs to this request alone.
        synchronized (this.ahX.mLock) {
            // Attached only while sending; the finally block clears it on every path.
            this.ahX.ahQ.d(this.amk);
            try {
                // The index array and the int value are passed unchanged, with no check here for
                // null or empty input.
                this.ahX.ahP.a(this.ahY, this.alZ, this.alV, this.alx);
            } catch (IOException e) {
                // Both caught failures end the operation with the same status, 2100.
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
