/*
 * Shows a view only while the remote client is ready and sm() is true, and otherwise removes it
 * from the layout. i and sz re-check this through NT; su forces the view visible and sy forces it
 * gone.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawc extends UIController {
    private final View mView;

    public zzawc(View view) {
        this.mView = view;
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        NT();
    }

    public final void su() {
        this.mView.setVisibility(0);
    }

    public final void sy() {
        this.mView.setVisibility(8);
        super.sy();
    }

    public final void sz() {
        NT();
    }

    private final void NT() {
        RemoteMediaClient client = ri();
        // Visibility 8 (gone) takes the view out of the layout, so a missing client collapses its
        // space.
        if (client == null || !client.sr() || !client.sm()) {
            this.mView.setVisibility(8);
        } else {
            this.mView.setVisibility(0);
        }
    }
}
