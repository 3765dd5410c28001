/*
 * Passes the stored Payload cfr and the List cfq, copied into a String array, to zzckm's a with a
 * false flag.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.Payload;

import java.util.List;

final class zzclo extends zzcmj {
    private List cfq;
    private Payload cfr;

    @Override
    protected final void a(Api.zzb client) {
        ((zzckm) client).a(this, ((String[]) this.cfq.toArray(new String[0])), this.cfr, false);
    }
}
