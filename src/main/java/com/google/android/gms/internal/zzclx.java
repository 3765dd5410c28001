/*
 * Copies the List cfq into a String array, wraps the bytes cfA with Payload.D, and passes both to
 * zzckm's a with a true flag.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.Payload;

import java.util.List;

final class zzclx extends zzcmj {
    private byte[] cfA;
    private List cfq;

    @Override
    protected final void a(Api.zzb client) {
        ((zzckm) client).a(this, ((String[]) this.cfq.toArray(new String[0])), Payload.D(this.cfA), true);
    }
}
