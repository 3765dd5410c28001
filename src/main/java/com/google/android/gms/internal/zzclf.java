/*
 * Shared base for the event wrappers in this package; its xW override does nothing.
 */
package com.google.android.gms.internal;

abstract class zzclf implements zzbdz {
    zzclf() {
        super();
    }

    @Override
    public final void xW() {
    }
}
