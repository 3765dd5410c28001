/*
 * Play/pause/stop button on an ImageView with an optional loading view. NT maps the client's state
 * to a drawable and description through a, or to the loading display through bp. i attaches the
 * zzawj click handler and runs NT, sz runs NT, su shows loading with the button disabled, and sy
 * detaches the handler.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.R;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawi extends UIController {
    private final Drawable bAi;
    private final String bAj;
    private final Drawable bAg;
    private final String bAh;
    private final Drawable bAk;
    private final String bAl;
    private final ImageView bzL;
    private final View bAe;
    private final boolean bAf;
    private final View.OnClickListener bzJ;

    public zzawi(ImageView imageView, Context context, Drawable playDrawable, Drawable pauseDrawable, Drawable stopDrawable, View loadingView, boolean hideOnEnd) {
        this.bzL = imageView;
        this.bAg = playDrawable;
        this.bAi = pauseDrawable;
        // Without a stop drawable, the pause drawable is used while sl() is true.
        this.bAk = stopDrawable != null ? stopDrawable : pauseDrawable;
        this.bAh = context.getString(R.string.cast_play);
        this.bAj = context.getString(R.string.cast_pause);
        this.bAl = context.getString(R.string.cast_stop);
        this.bAe = loadingView;
        this.bAf = hideOnEnd;
        this.bzJ = new zzawj(this);
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.bzL.setOnClickListener(this.bzJ);
        NT();
    }

    public final void su() {
        bp(true);
    }

    public final void sy() {
        this.bzL.setOnClickListener(null);
        super.sy();
    }

    public final void sz() {
        NT();
    }

    private final void NT() {
        RemoteMediaClient client = ri();
        // Paused shows play; playing shows stop when sl() is true and pause otherwise; a true sm()
        // shows loading with the button enabled; a true sn() shows loading with it disabled. If
        // none hold, or the client is not ready, nothing changes.
        if (client != null && client.sr()) {
            if (client.isPaused()) {
                a(this.bAg, this.bAh);
            } else if (client.isPlaying()) {
                if (client.sl()) {
                    a(this.bAk, this.bAl);
                } else {
                    a(this.bAi, this.bAj);
                }
            } else if (client.sm()) {
                bp(false);
            } else if (client.sn()) {
                bp(true);
            }
        }
    }

    /**
     * The loading view is removed from the layout (8) whenever a real drawable is shown.
     */
    private final void a(Drawable drawable, String str) {
        this.bzL.setImageDrawable(drawable);
        this.bzL.setContentDescription(str);
        this.bzL.setVisibility(0);
        this.bzL.setEnabled(true);
        if (this.bAe != null) {
            this.bAe.setVisibility(8);
        }
    }

    /**
     * The loading view is made visible; the button becomes invisible (4) only when hideOnEnd was
     * set. Example: bp(false) leaves the button enabled, bp(true) disables it.
     */
    private final void bp(boolean disabled) {
        boolean enabled = false;
        if (this.bAe != null) {
            this.bAe.setVisibility(0);
        }
        this.bzL.setVisibility(this.bAf ? 4 : 0);
        ImageView imageView = this.bzL;
        if (!disabled) {
            enabled = true;
        }
        imageView.setEnabled(enabled);
    }
}
