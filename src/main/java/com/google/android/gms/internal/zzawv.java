/*
 * Shows the current playback position as elapsed-time text, with bAB as the placeholder.
 * i(CastSession) registers for progress callbacks at bAo milliseconds and writes either sk() or
 * bAB. Each callback writes its current value while Hs is true. bq() sets Hs from outside. sy()
 * restores bAB and unregisters.
 */
package com.google.android.gms.internal;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawv
        extends UIController
        implements RemoteMediaClient.ProgressListener {
    private final TextView bAy;
    private final long bAo;
    private boolean Hs = true;
    private final String bAB;

    public zzawv(TextView p, long seekInterval, String s) {
        this.bAy = p;
        this.bAo = seekInterval;
        this.bAB = s;
    }

    /**
     * This writes whatever Hs is, so it can show a position while callbacks are blocked. For
     * example, 65000 ms shows 01:05.
     */
    public final void X(long position) {
        bAy.setText(DateUtils.formatElapsedTime(position / 1000L));
    }

    @Override
    public final void a(long current, long duration) {
        // The duration argument is ignored.
        if (Hs) {
            bAy.setText(DateUtils.formatElapsedTime(current / 1000L));
        }

    }

    /**
     * Passing false keeps ticks from overwriting text written by X() until true is passed again.
     */
    public final void bq(boolean allowed) {
        this.Hs = allowed;
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        RemoteMediaClient remoteMediaClient = this.ri();
        if (remoteMediaClient != null) {
            remoteMediaClient.a(this, bAo);
            if (remoteMediaClient.sr()) {
                bAy.setText(DateUtils.formatElapsedTime(remoteMediaClient.sk() / 1000L));
            } else {
                // With a client but sr() false, the placeholder is shown. With no client, the text
                // is left unchanged.
                bAy.setText(bAB);
            }
        }
    }

    @Override
    public final void sy() {
        bAy.setText(bAB);
        if (this.ri() != null) {
            this.ri().a(this);
        }
        super.sy();
    }
}
