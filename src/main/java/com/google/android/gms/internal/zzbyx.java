/*
 * Declares a single no-argument action, QJ, which zzbyy runs on a qualifying status.
 */
package com.google.android.gms.internal;

interface zzbyx {
    void QJ();
}
