/*
 * Binder interface whose UK returns a zzbdw; zzcpz matches callbacks by that value.
 */
package com.google.android.gms.internal;

import android.os.IBinder;

public interface zzcpn extends IBinder {
    zzbdw UK();
}
