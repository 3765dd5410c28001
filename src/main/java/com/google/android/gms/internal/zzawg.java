/*
 * Cast listener that re-runs zzawf.NT whenever pK is called, keeping the mute toggle in step with
 * the session.
 */
package com.google.android.gms.internal;

import com.google.android.gms.cast.Cast;

final class zzawg extends Cast.Listener {
    private zzawf bAd;

    zzawg(zzawf controller) {
        this.bAd = controller;
    }

    public final void pK() {
        this.bAd.NT();
    }
}
