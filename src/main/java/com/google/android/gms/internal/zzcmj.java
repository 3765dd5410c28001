/*
 * Base for the calls whose result is a plain Status: c returns the given Status itself as the
 * Result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzcmj extends zzcmg {
    zzcmj() {
        super();
    }

    @Override
    public final Result c(Status status) {
        return status;
    }
}
