/*
 * Adds the bKx callbacks that zzbhm sends to the service with each request.
 */
package com.google.android.gms.internal;

abstract class zzbhp extends zzbho {
    protected zzbic bKx;
}
