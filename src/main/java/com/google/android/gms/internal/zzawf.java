/*
 * Mute toggle on an ImageView. i attaches zzawh as the click handler and registers zzawg on the
 * session, so NT re-reads the mute state when it fires; sy undoes both. NT and the click handler
 * look up the current session through CastContext, not through the client. bo keeps the selected
 * state and the content description in step, with selected always the opposite of qw().
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.R;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawf extends UIController {
    static final zzayo aik = new zzayo("MuteToggleUIController");
    /**
     * The application context is used for each CastContext lookup, so no activity is held.
     */
    final Context aim;
    private final ImageView bzL;
    private final String bAb;
    private final String bAc;
    private final Cast.Listener agd;
    private final View.OnClickListener bzJ;

    public zzawf(ImageView imageView, Context context) {
        this.bzL = imageView;
        this.aim = context.getApplicationContext();
        this.bAb = this.aim.getString(R.string.cast_mute);
        this.bAc = this.aim.getString(R.string.cast_unmute);
        this.agd = new zzawg(this);
        this.bzJ = new zzawh(this);
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.bzL.setOnClickListener(this.bzJ);
        castSession.a(this.agd);
        NT();
    }

    public final void su() {
        this.bzL.setEnabled(false);
    }

    public final void sy() {
        this.bzL.setOnClickListener(null);
        // The listener is removed from whichever session is current at this moment.
        CastSession session = CastContext.V(this.aim).qY().rr();
        if (session != null) {
            session.b(this.agd);
        }
        super.sy();
    }

    public final void sz() {
        // Enables the view on every sz without checking the session.
        this.bzL.setEnabled(true);
    }

    final void NT() {
        CastSession session = CastContext.V(this.aim).qY().rr();
        // With no session, or one that is not connected, the view is disabled and its selected
        // state is left unchanged.
        if (session == null || !session.isConnected()) {
            this.bzL.setEnabled(false);
            return;
        }
        this.bzL.setEnabled(true);
        if (session.qw()) {
            bo(false);
        } else {
            bo(true);
        }
    }

    /**
     * The selected view is described with the mute string and the unselected view with the unmute
     * string.
     */
    final void bo(boolean selected) {
        this.bzL.setSelected(selected);
        this.bzL.setContentDescription(selected ? this.bAb : this.bAc);
    }
}
