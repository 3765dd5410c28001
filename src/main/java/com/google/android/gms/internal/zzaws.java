/*
 * Click handler for zzawr that calls j(null) on the controller's current client, but only when a
 * client exists and sr() is true.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class zzaws
        implements View.OnClickListener {
    private zzawr bAw;

    zzaws(zzawr controller) {
        this.bAw = controller;
    }

    @Override
    public final void onClick(View view) {
        RemoteMediaClient remoteMediaClient = bAw.ri();
        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            remoteMediaClient.j(null);
        }

    }
}
