/*
 * Adapts the DataTypeResult callback by handing each received result to the stored zzbaz through
 * bk.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.DataTypeResult;

final class zzbxw extends zzbwc {
    private final zzbaz aEB;

    zzbxw(zzbaz callback) {
        this.aEB = callback;
    }

    @Override
    public final void a(DataTypeResult result) {
        this.aEB.bk(result);
    }
}
