/*
 * Forwards each GoalsResult from the callback to the owning goals-read operation through its b
 * method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.fitness.result.GoalsResult;

final class zzbxz extends zzbwf {
    private zzbxy bRh;

    zzbxz(zzbxy operation) {
        this.bRh = operation;
    }

    @Override
    public final void a(GoalsResult result) {
        this.bRh.b(result);
    }
}
