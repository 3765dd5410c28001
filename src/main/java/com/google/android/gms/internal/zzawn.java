/*
 * Drives a view that offsets playback by a fixed amount when clicked, through a zzawo listener.
 * NT() enables the view only when a client exists, sr() is true and both sl() and qC() are false,
 * and disables it otherwise. NT() runs on attach and on every sz() call. su() disables the view,
 * and sy() removes the click listener.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawn
        extends UIController {
    private final View mView;
    private final View.OnClickListener bzJ;

    public zzawn(View view, long seekOffsetMs) {
        this.mView = view;
        // The listener holds this controller and reads ri() at click time rather than at
        // construction.
        this.bzJ = new zzawo(this, seekOffsetMs);
    }

    private final void NT() {
        RemoteMediaClient remoteMediaClient = this.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr() && !remoteMediaClient.sl() && !remoteMediaClient.qC()) {
            this.mView.setEnabled(true);
        } else {
            this.mView.setEnabled(false);
        }
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        // The listener is attached before NT(), so the view responds as soon as it is enabled.
        mView.setOnClickListener(bzJ);
        NT();
    }

    @Override
    public final void su() {
        // This disables the view without checking state. The next sz() call re-evaluates it
        // through NT().
        mView.setEnabled(false);
    }

    @Override
    public final void sy() {
        mView.setOnClickListener(null);
        super.sy();
    }

    @Override
    public final void sz() {
        NT();
    }
}
