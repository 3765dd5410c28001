/*
 * Passes itself and the string cfs to zzckm's j, so the call object is j's first argument.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

final class zzclv extends zzcmj {
    private String cfs;

    @Override
    protected final void a(Api.zzb client) {
        ((zzckm) client).j(this, this.cfs);
    }
}
