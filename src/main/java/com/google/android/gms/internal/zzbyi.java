/*
 * Forwards each DailyTotalResult from the callback to the owning daily-total operation through its
 * b method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DailyTotalResult;

final class zzbyi extends zzbvt {
    private zzbyh bVf;

    zzbyi(zzbyh operation) {
        this.bVf = operation;
    }

    @Override
    public final void a(DailyTotalResult result) {
        this.bVf.b(result);
    }
}
