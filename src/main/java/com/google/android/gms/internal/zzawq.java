/*
 * Click handler for zzawp that calls k(null) on the controller's current client, but only when a
 * client exists and sr() is true.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class zzawq
        implements View.OnClickListener {
    private zzawp bAv;

    zzawq(zzawp controller) {
        this.bAv = controller;
    }

    @Override
    public final void onClick(View view) {
        RemoteMediaClient remoteMediaClient = bAv.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            remoteMediaClient.k(null);
        }

    }
}
