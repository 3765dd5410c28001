/*
 * Base for advertising calls: c wraps a given Status in a zzcmi, so the result has the
 * StartAdvertisingResult type.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzcmh extends zzcmg {
    zzcmh() {
        super();
    }

    @Override
    public final Result c(Status status) {
        return new zzcmi(this, status);
    }
}
