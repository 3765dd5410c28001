package com.google.android.gms.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzbr;

// Stand-in for the missing Play services sign-in answer zzctx: the outcome of signing in (ub) and the
// account answer (UZ).
public final class zzctx {
    private final ConnectionResult result;
    private final zzbr accountResponse;

    public zzctx(ConnectionResult result, zzbr accountResponse) {
        this.result = result;
        this.accountResponse = accountResponse;
    }

    public final ConnectionResult ub() {
        return this.result;
    }

    public final zzbr UZ() {
        return this.accountResponse;
    }
}
