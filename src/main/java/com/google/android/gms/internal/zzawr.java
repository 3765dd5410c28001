/*
 * Shows and enables a view when an earlier queue item exists, and otherwise applies the caller's
 * visibility bAu and disables it. NX() decides this from the client's MediaStatus and runs on
 * attach and on every sz() call. Clicks go to zzaws. With no client or sr() false, NX() writes
 * nothing, so the view keeps its previous state.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawr
        extends UIController {
    private final View mView;
    private final int bAu;
    private final View.OnClickListener bzJ;

    public zzawr(View view, int hiddenVisibility) {
        this.mView = view;
        this.bAu = hiddenVisibility;
        this.bzJ = new zzaws(this);
    }

    private final void NX() {
        RemoteMediaClient remoteMediaClient = this.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            MediaStatus mediaStatus = remoteMediaClient.qH();
            // Starts true, so any qA() other than 0 keeps the view shown.
            boolean hasPrevious = true;
            if (mediaStatus.qA() == 0) {
                Integer currentMediaItemIndex = mediaStatus.cD(mediaStatus.qx());
                // If no index is found for qx(), there is no earlier item.
                if (currentMediaItemIndex == null) {
                    hasPrevious = false;
                } else if (currentMediaItemIndex.intValue() <= 0) {
                    hasPrevious = false;
                }
            }
            // Even with an earlier item, qC() being true hides the view.
            if (hasPrevious && !remoteMediaClient.qC()) {
                this.mView.setVisibility(0);
                this.mView.setClickable(true);
                this.mView.setEnabled(true);
            } else {
                // bAu is the caller's visibility, paired with clickable and enabled both false.
                this.mView.setVisibility(bAu);
                this.mView.setClickable(false);
                this.mView.setEnabled(false);
            }
        }
    }

    @Override
    public final void i(CastSession castSession) {
        super.i(castSession);
        mView.setOnClickListener(bzJ);
        NX();
    }

    @Override
    public final void su() {
        mView.setEnabled(false);
    }

    @Override
    public final void sy() {
        mView.setOnClickListener(null);
        super.sy();
    }

    @Override
    public final void sz() {
        NX();
    }
}
