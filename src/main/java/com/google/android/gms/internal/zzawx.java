/*
 * Shows a view only while a client exists and sr() is true, and otherwise applies the caller's
 * visibility bAu. NT() makes this choice on attach and on each sz() call. sy() applies bAu before
 * calling the superclass.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawx
        extends UIController {
    private final View mView;
    private final int bAu;

    public zzawx(View view, int hiddenVisibility) {
        this.mView = view;
        this.bAu = hiddenVisibility;
    }

    private final void NT() {
        RemoteMediaClient remoteMediaClient = ri();
        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            // 0 is View.VISIBLE.
            this.mView.setVisibility(0);
        } else {
            this.mView.setVisibility(this.bAu);
        }
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        NT();
    }

    @Override
    public final void sy() {
        this.mView.setVisibility(this.bAu);
        super.sy();
    }

    @Override
    public final void sz() {
        NT();
    }
}
