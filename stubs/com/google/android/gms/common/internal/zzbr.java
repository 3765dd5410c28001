package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

// Stand-in for the missing Play services sign-in account answer zzbr: the outcome of resolving the
// account (ub), the account handle (ua), whether to save it (uc) and the second flag handed on with it (ud).
public final class zzbr {
    private final ConnectionResult result;
    private final zzal account;
    private final boolean save;
    private final boolean flag;

    public zzbr(ConnectionResult result, zzal account, boolean save, boolean flag) {
        this.result = result;
        this.account = account;
        this.save = save;
        this.flag = flag;
    }

    public final ConnectionResult ub() {
        return this.result;
    }

    public final zzal ua() {
        return this.account;
    }

    public final boolean uc() {
        return this.save;
    }

    public final boolean ud() {
        return this.flag;
    }
}
