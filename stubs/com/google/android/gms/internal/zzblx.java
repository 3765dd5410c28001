package com.google.android.gms.internal;

import com.google.android.gms.common.internal.zzap;

// Stand-in for the missing Play services Drive base zzblx of the calls that open contents: keeps the token that
// cancels the call (a); a failure gives a result without contents (zzbma).
abstract class zzblx extends zzbma {
    private zzap cancelToken;

    protected final void a(zzap cancelToken) {
        this.cancelToken = cancelToken;
    }
}
