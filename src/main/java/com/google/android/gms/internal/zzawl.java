/*
 * Keeps a SeekBar in step with a remote player's position while letting the user drag it.
 * i(CastSession) installs a zzawm wrapper as the bar's change listener and registers for progress
 * callbacks every bAo milliseconds. During a drag, zzawm calls bq() to clear and then restore Hs,
 * so a(long, long) leaves the thumb alone while it is held. sy() removes both the listener and the
 * registration and resets the bar to max 1 and progress 0.
 */
package com.google.android.gms.internal;

import android.widget.SeekBar;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawl
        extends UIController
        implements RemoteMediaClient.ProgressListener {
    private final SeekBar.OnSeekBarChangeListener bAp;
    /**
     * Starts true so the first callbacks after attach move the bar.
     */
    private boolean Hs = true;
    private final SeekBar ala;

    private final long bAo;

    public zzawl(SeekBar seekBar, long updateIntervalMs,
                 SeekBar.OnSeekBarChangeListener forwarderListener) {
        this.ala = seekBar;
        this.bAo = updateIntervalMs;
        // Both branches build the same wrapper, and a null forwarder only means zzawm forwards
        // nothing. Drag tracking is therefore installed even without a caller listener.
        this.bAp = forwarderListener != null ? new zzawm(this, forwarderListener) : new zzawm(this, null);
    }

    @Override
    public final void a(long current, long max) {
        // While Hs is false the tick is dropped, not queued. The first tick after release repaints
        // the bar.
        if (Hs) {
            ala.setMax((int) max);
            ala.setProgress((int) current);
        }

    }

    // Progress updates are ignored while the user drags the seek bar.
    public final void bq(boolean allowed) {
        this.Hs = allowed;
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        // The listener is set even when ri() yields null, so drags are tracked from attach onward.
        ala.setOnSeekBarChangeListener(bAp);

        RemoteMediaClient remoteMediaClient = this.ri();
        if (remoteMediaClient != null) {
            remoteMediaClient.a(this, bAo);
            // When sr() is false the bar is parked at max 1 and progress 0 instead of being read
            // from the client.
            if (remoteMediaClient.sr()) {
                ala.setMax((int) remoteMediaClient.qb());
                ala.setProgress((int) remoteMediaClient.sk());
            } else {
                ala.setMax(1);
                ala.setProgress(0);
            }
        }
    }

    /**
     * The body is empty, so this hook leaves the seek bar as it is.
     */
    @Override
    public final void su() {
    }

    @Override
    public final void sy() {
        if (this.ri() != null) {
            this.ri().a(this);
        }

        // The listener is cleared first, because setProgress below would otherwise reach zzawm and
        // the forwarder through onProgressChanged.
        ala.setOnSeekBarChangeListener(null);
        ala.setMax(1);
        ala.setProgress(0);
        super.sy();
    }
}
