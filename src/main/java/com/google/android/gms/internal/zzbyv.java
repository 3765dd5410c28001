/*
 * Implements zzbyx by passing listener bVo to the a method of the object returned by zzam.wI().
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.request.OnDataPointListener;

final class zzbyv implements zzbyx {
    private OnDataPointListener bVo;

    @Override
    public final void QJ() {
        com.google.android.gms.fitness.request.zzam.wI().a(this.bVo);
    }
}
