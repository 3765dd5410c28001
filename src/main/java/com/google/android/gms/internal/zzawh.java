/*
 * Click handler for zzawf that flips the session's mute state according to qw() and then updates
 * the toggle.
 */
package com.google.android.gms.internal;

import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.io.IOException;

final class zzawh implements View.OnClickListener {
    private zzawf bAd;

    zzawh(zzawf controller) {
        this.bAd = controller;
    }

    public final void onClick(View view) {
        CastSession session = CastContext.V(this.bAd.aim).qY().rr();
        if (session != null && session.isConnected()) {
            try {
                // bo runs only after setMute returns; when it throws, the toggle keeps its old
                // state.
                if (session.qw()) {
                    session.setMute(false);
                    this.bAd.bo(true);
                    return;
                }
                session.setMute(true);
                this.bAd.bo(false);
            } catch (IOException | IllegalArgumentException e) {
                // Both failure types are logged, and the click has no other effect.
                zzawf.aik.d("Unable to call CastSession.setMute(boolean).", e);
            }
        }
    }
}
