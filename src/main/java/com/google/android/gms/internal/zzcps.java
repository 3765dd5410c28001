/*
 * Base class for the notifiers in this package: xW does nothing, and each subclass shown supplies
 * bz.
 */
package com.google.android.gms.internal;

abstract class zzcps implements zzbdz {
    public final void xW() {
    }
}
