/*
 * Puts the single id cfs in a one-element array and passes it, with the stored Payload cfr, to
 * zzckm's a with a false flag.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.Payload;

final class zzcmf extends zzcmj {
    private String cfs;
    private Payload cfr;

    @Override
    protected final void a(Api.zzb client) {
        ((zzckm) client).a(this, new String[] {this.cfs}, this.cfr, false);
    }
}
