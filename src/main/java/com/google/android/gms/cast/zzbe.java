package com.google.android.gms.cast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaxx;

import java.io.IOException;

final class zzbe extends RemoteMediaPlayer.zzb {
    private GoogleApiClient amk;
    private RemoteMediaPlayer ahX;

    @Override
    protected final void a(Api.zzb client) {
        a((zzaxx) client);
    }

    @Override
    protected final void a(zzaxx client) {
        // The lock keeps the attached client paired with this send.
        synchronized (this.ahX.mLock) {
            // Attached for this call only and cleared in the finally block.
            this.ahX.ahQ.d(this.amk);
            try {
                this.ahX.ahP.a(this.ahY);
            } catch (IOException e) {
                b((RemoteMediaPlayer.MediaChannelResult) c(new Status(2100)));
            } finally {
                this.ahX.ahQ.d(null);
            }
        }
    }
}
