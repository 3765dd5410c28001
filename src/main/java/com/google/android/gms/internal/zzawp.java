/*
 * Shows and enables a view when a later queue item exists, and otherwise applies the caller's
 * visibility bAu and disables it. NX() decides this from the client's MediaStatus and runs on
 * attach and on every sz() call. Clicks go to zzawq. With no client or sr() false, NX() writes
 * nothing, so the view keeps its previous state.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public final class zzawp
        extends UIController {
    private final View mView;
    private final int bAu;
    private final View.OnClickListener bzJ;

    public zzawp(View view, int hiddenVisibility) {
        this.mView = view;
        this.bAu = hiddenVisibility;
        this.bzJ = new zzawq(this);
    }

    private final void NX() {
        RemoteMediaClient remoteMediaClient = this.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            MediaStatus mediaStatus = remoteMediaClient.qH();
            // Starts true, so any qA() other than 0 keeps the view shown.
            boolean hasNext = true;

            if (mediaStatus.qA() == 0) {
                Integer currentMediaItemIndex = mediaStatus.cD(mediaStatus.qx());

                // A null index, or one at the last slot, means no next item. With qB() of 5, index
                // 4 gives 4 >= 4 and hides the view, while index 3 keeps it shown.
                if (currentMediaItemIndex == null || currentMediaItemIndex.intValue() >= mediaStatus.qB() - 1) {
                    hasNext = false;
                }
            }

            // Even with a next item, qC() being true hides the view.
            if (hasNext && !remoteMediaClient.qC()) {
                // 0 is View.VISIBLE. Clickable and enabled are set together with it.
                this.mView.setVisibility(0);
                this.mView.setClickable(true);
                this.mView.setEnabled(true);
            } else {
                // bAu is whatever visibility the caller passed, paired with clickable and enabled
                // both false.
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
