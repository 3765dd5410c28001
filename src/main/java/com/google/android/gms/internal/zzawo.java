/*
 * Click handler that passes sk() plus bAs to k(). With sk() at 10000 and bAs at 30000, k() gets
 * 40000, and a negative bAs moves back. Nothing happens without a client or when sr() is false.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class zzawo
        implements View.OnClickListener {
    private zzawn bAt;
    private long bAs;

    zzawo(zzawn controller, long seekOffsetMs) {
        this.bAt = controller;
        this.bAs = seekOffsetMs;
    }

    @Override
    public final void onClick(View view) {
        RemoteMediaClient remoteMediaClient = bAt.ri();

        if (remoteMediaClient != null && remoteMediaClient.sr()) {
            long currentMs = remoteMediaClient.sk();
            remoteMediaClient.k(currentMs + bAs);
        }
    }
}
