/*
 * Takes discovery events: a found endpoint is wrapped in a zzckx and a lost one in a zzcky, and
 * both go to the stored holder. zzcok events are dropped.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

final class zzckw extends zzcnb {
    private final zzbdw cfc;

    zzckw(zzbdw listenerHolder) {
        super();
        this.cfc = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcok event) {
    }

    @Override
    public final void a(zzcny found) {
        this.cfc.a(new zzckx(this, found));
    }

    @Override
    public final void a(zzcoa lost) {
        this.cfc.a(new zzcky(this, lost));
    }
}
