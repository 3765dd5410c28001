/*
 * Seek-bar listener placed between a zzawl controller and an optional caller listener bAq. Drag
 * start and end toggle the controller's update flag through bq(). Each event is passed on to bAq
 * when it is non-null. On release, the bar's progress goes to k() on the controller's client.
 */
package com.google.android.gms.internal;

import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class zzawm
        implements SeekBar.OnSeekBarChangeListener {
    private SeekBar.OnSeekBarChangeListener bAq;
    private zzawl bAr;

    zzawm(zzawl seekBarController, SeekBar.OnSeekBarChangeListener listener) {
        this.bAr = seekBarController;
        this.bAq = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int current, boolean fromUser) {
        if (bAq != null) {
            // This is passed on for both user and programmatic changes, and fromUser tells them
            // apart.
            this.bAq.onProgressChanged(seekBar, current, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Updates are blocked before forwarding, so a tick arriving during the forwarder's
        // callback cannot move the thumb.
        this.bAr.bq(false);

        if (bAq != null) {
            bAq.onStartTrackingTouch(seekBar);
        }
    }

    // Resumes progress updates and seeks to the position the user released at.
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.bAr.bq(true);

        if (bAq != null) {
            bAq.onStopTrackingTouch(seekBar);
        }
        // The client is read at release time. With no client or sr() false, releasing only
        // re-enables updates.
        RemoteMediaClient remoteMediaClient = bAr.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            // The bar's scale came from qb() and a() values, so getProgress() is passed unchanged,
            // widened to long.
            remoteMediaClient.k(seekBar.getProgress());
        }
    }
}
