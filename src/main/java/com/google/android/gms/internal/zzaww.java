/*
 * Switches a view between visible and the caller's visibility bAu. NT() shows it only when a
 * client exists, sr() is true and qz() on its MediaStatus is non-zero, and applies bAu in every
 * other case. NT() runs on attach and on each sz() call. sy() applies bAu before detaching.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzaww
        extends UIController {
    private View mView;
    private int bAu;

    public zzaww(View view, int hiddenVisibility) {
        this.mView = view;
        this.bAu = hiddenVisibility;
    }

    private final void NT() {
        RemoteMediaClient remoteMediaClient = this.ri();
        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            MediaStatus mediaStatus = remoteMediaClient.qH();
            // A qz() of 0 counts as nothing to show, and any other value shows the view.
            if (mediaStatus.qz() == 0) {
                this.mView.setVisibility(this.bAu);
            } else {
                this.mView.setVisibility(0);
            }
        } else {
            this.mView.setVisibility(this.bAu);
        }
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        this.NT();
    }

    @Override
    public final void sy() {
        // bAu is applied before super.sy(), so the view does not remain shown once the session is
        // detached.
        this.mView.setVisibility(this.bAu);
        super.sy();
    }

    @Override
    public final void sz() {
        this.NT();
    }
}
