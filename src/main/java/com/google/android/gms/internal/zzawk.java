/*
 * Mirrors a remote player's position on a ProgressBar. i(CastSession) registers this controller
 * for progress callbacks at the bAo interval on the client from ri() and seeds the bar. Each
 * callback to a(long, long) then resizes and fills the bar. sy() unregisters and empties the bar.
 * sz() empties it only when there is no client or sr() is false.
 */
package com.google.android.gms.internal;

import android.widget.ProgressBar;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawk
        extends UIController
        implements RemoteMediaClient.ProgressListener {
    private final ProgressBar bAn;
    private final long bAo;

    public zzawk(ProgressBar p, long updateIntervalMs) {
        this.bAn = p;
        this.bAo = updateIntervalMs;
    }

    @Override
    public final void a(long current, long max) {
        // Max is set before progress because ProgressBar clamps progress to the current max. Both
        // long values are cast to int, so values above Integer.MAX_VALUE wrap.
        this.bAn.setMax((int) max);
        this.bAn.setProgress((int) current);
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        RemoteMediaClient remoteMediaClient = this.ri();
        if (remoteMediaClient != null) {
            // Registration happens before the current values are read, so ticks that follow keep
            // the bar in step.
            remoteMediaClient.a(this, this.bAo);
            if (remoteMediaClient.sr()) {
                this.bAn.setMax((int) remoteMediaClient.qb());
                this.bAn.setProgress((int) remoteMediaClient.sk());
            } else {
                // Max 1 with progress 0 draws an empty bar while keeping max positive.
                this.bAn.setMax(1);
                this.bAn.setProgress(0);
            }
        }
    }

    @Override
    public final void sy() {
        if (this.ri() != null) {
            // Unregistering before the reset stops a later a() callback from refilling the bar.
            this.ri().a(this);
        }
        this.bAn.setMax(1);
        this.bAn.setProgress(0);
        super.sy();
    }

    @Override
    public final void sz() {
        RemoteMediaClient remoteMediaClient = this.ri();
        // In the other case the bar keeps whatever the last a() callback wrote.
        if (remoteMediaClient == null || !remoteMediaClient.sr()) {
            this.bAn.setMax(1);
            this.bAn.setProgress(0);
        }
    }
}
