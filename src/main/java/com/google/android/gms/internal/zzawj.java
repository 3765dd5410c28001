/*
 * Click handler for zzawi that calls sq() on the controller's client when the client exists and
 * sr() is true; otherwise the click does nothing.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

final class zzawj implements View.OnClickListener {
    private zzawi bAm;

    zzawj(zzawi controller) {
        this.bAm = controller;
    }

    public final void onClick(View view) {
        RemoteMediaClient client = this.bAm.ri();
        if (client != null && client.sr()) {
            client.sq();
        }
    }
}
