/*
 * Renders a duration as elapsed-time text on a TextView. It shows the string bAz when no duration
 * applies and can swap in a second view bAA. On attach it registers for progress callbacks every
 * 1000 ms and renders from qb(). Each callback renders the max it receives, and sz() re-renders
 * from qb(). sy() restores bAz and unregisters.
 */
package com.google.android.gms.internal;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawu
        extends UIController
        implements RemoteMediaClient.ProgressListener {
    private final TextView bAy;
    private final String bAz;
    private final View bAA;

    public zzawu(TextView p, String s, View s2) {
        this.bAy = p;
        this.bAz = s;
        this.bAA = s2;
    }

    // Shows the stream duration, or the given time when defaultDuration is false.
    private final void a(long newPos, boolean defaultDuration) {
        RemoteMediaClient remoteMediaClient = this.ri();
        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            // When sl() is true, bAz replaces the number. If bAA exists, it takes the text view's
            // place.
            if (!remoteMediaClient.sl()) {
                long duration = defaultDuration ? remoteMediaClient.qb() : newPos;
                this.bAy.setVisibility(0);
                // Milliseconds are truncated to whole seconds, so 3725500 becomes 3725 and shows
                // as 1:02:05.
                this.bAy.setText(DateUtils.formatElapsedTime(duration / 1000L));
                if (this.bAA != null) {
                    this.bAA.setVisibility(4);
                }
            } else {
                this.bAy.setText(this.bAz);
                if (this.bAA != null) {
                    // 4 is View.INVISIBLE. Without bAA, the text view's visibility is left as it
                    // was.
                    this.bAy.setVisibility(4);
                    this.bAA.setVisibility(0);
                }
            }
        } else {
            // With no client or sr() false, bAz is shown in a visible text view and bAA is hidden.
            this.bAy.setVisibility(0);
            this.bAy.setText(this.bAz);
            if (this.bAA != null) {
                this.bAA.setVisibility(4);
            }
        }
    }

    @Override
    public final void a(long current, long max) {
        // Passing max rather than current makes each tick refresh the shown duration.
        this.a(max, false);
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        if (this.ri() != null) {
            this.ri().a(this, 1000L);
        }
        // The -1 is ignored because defaultDuration is true, so qb() supplies the value.
        this.a(-1L, true);
    }

    @Override
    public final void sy() {
        // Only the text is reset. A text view hidden by the sl() branch stays hidden.
        this.bAy.setText(this.bAz);
        if (this.ri() != null) {
            this.ri().a(this);
        }
        super.sy();
    }

    @Override
    public final void sz() {
        this.a(-1L, true);
    }
}
