/*
 * Switches between two seek bars on the value of sl(): the primary bar is made into a full,
 * non-interactive bar, and NV shows exactly one of the two bars whenever the client is ready. i
 * and sz both run NV.
 */
package com.google.android.gms.internal;

import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawa extends UIController {
    private final SeekBar bzZ;
    private final SeekBar ala;

    public zzawa(SeekBar primarySeekBar, SeekBar secondarySeekBar) {
        this.bzZ = primarySeekBar;
        this.ala = secondarySeekBar;
        // The primary bar is made to look like a plain filled bar: it is not clickable, its thumb
        // is removed, and max 1 with progress 1 fills it completely.
        this.bzZ.setClickable(false);
        // When uL() is true the thumb is set to null; otherwise a ColorDrawable of colour 0, which
        // is fully transparent, hides it.
        if (com.google.android.gms.common.util.zzq.uL()) {
            this.bzZ.setThumb(null);
        } else {
            this.bzZ.setThumb(new ColorDrawable(0));
        }
        this.bzZ.setMax(1);
        this.bzZ.setProgress(1);
        this.bzZ.setOnTouchListener(new zzawb(this));
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        NV();
    }

    public final void sz() {
        NV();
    }

    private final void NV() {
        int i = 4;
        RemoteMediaClient client = ri();
        // Without a ready client, both bars keep their current visibility.
        if (client != null && client.sr()) {
            boolean sl = client.sl();
            // Example: when sl() is true the primary bar is visible (0) and the secondary is
            // invisible (4); when it is false they swap.
            this.bzZ.setVisibility(sl ? 0 : 4);
            SeekBar seekBar = this.ala;
            if (!sl) {
                i = 0;
            }
            seekBar.setVisibility(i);
        }
    }
}
