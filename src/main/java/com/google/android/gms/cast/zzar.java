package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;
import com.google.android.gms.internal.zzayr;

import java.io.IOException;

import org.json.JSONObject;

final class zzar extends RemoteMediaPlayer.zzb {
    private JSONObject alx;
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // Held while sending, so no other request can replace the attached client.
        synchronized (this.ahX.mLock) {
            // Attached only for this call and always cleared in the finally block.
            this.ahX.ahQ.d(this.amk);
            try {
                // Fixed arguments: 0 and -1L for the second and third values, and -1 for the
                // fifth. The only difference from the sibling class is that fifth value.
                this.ahX.ahP.a(this.ahY, 0, -1L, null, -1, null, this.alx);
            } catch (IOException e) {
                // If the send fails, the result is 2100 at once and no reply is awaited.
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } catch (zzayr e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
