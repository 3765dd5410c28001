/*
 * Wraps the bytes cfA with Payload.D and passes them, with the single id cfs, to zzckm's a with a
 * true flag.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.nearby.connection.Payload;

final class zzclw extends zzcmj {
    private byte[] cfA;
    private String cfs;

    @Override
    protected final void a(Api.zzb client) {
        ((zzckm) client).a(this, new String[] {this.cfs}, Payload.D(this.cfA), true);
    }
}
