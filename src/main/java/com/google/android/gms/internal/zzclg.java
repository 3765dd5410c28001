/*
 * Takes payload events: a received payload is wrapped in a zzclh and a transfer update in a zzcli,
 * and each goes to the stored holder.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzbo;

final class zzclg extends zzcng {
    private final zzbdw cfn;

    zzclg(zzbdw listenerHolder) {
        super();
        this.cfn = (zzbdw) zzbo.bu(listenerHolder);
    }

    @Override
    public final void a(zzcoc received) {
        this.cfn.a(new zzclh(this, received));
    }

    @Override
    public final void a(zzcoe transfer) {
        this.cfn.a(new zzcli(this, transfer));
    }
}
